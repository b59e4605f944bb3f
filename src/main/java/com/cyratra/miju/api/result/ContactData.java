/*
 * Payload holding a list of contacts and their total count.
 */
package com.cyratra.miju.api.result;

import com.cyratra.miju.domain.Contact;

import java.util.List;

public class ContactData
{
  public List<Contact> contactList;
  public int totalCount;
}
