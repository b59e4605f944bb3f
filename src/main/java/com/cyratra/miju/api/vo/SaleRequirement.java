package com.cyratra.miju.api.vo;

import com.cyratra.miju.domain.Requirement;

/**
 * A client requirement as the server sends it; the same fields as domain.Requirement.
 */
public class SaleRequirement extends Requirement {
	/**
	 * No fields of its own; it only names the shape the server sends.
	 */
	private static final long serialVersionUID = 1L;
}
