package com.cyratra.miju.api.result;

/**
 * Where a status was posted; it carries no fields that the app reads.
 */
public class Geo {
}
