/*
 * Declares the public class SubmitToDatabaseClass, which has no fields or methods.
 */
package com.britenia.fun.dtpkrisgethin.internet;

public class SubmitToDatabaseClass
{
	
}
