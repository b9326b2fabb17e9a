package com.britenia.fun.dtpkrisgethin.admin;

/**
 * Class for the developer key.
 */
public class DeveloperKey {

	/**
	 * A compile-time constant, so classes that use it copy the value in at build time and must be
	 * rebuilt after it changes.
	 */
	public static final String DEVELOPER_KEY = "YOUR_API_KEY";

}
