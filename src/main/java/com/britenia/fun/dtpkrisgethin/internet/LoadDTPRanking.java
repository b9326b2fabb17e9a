/*
 * Declares the public class LoadDTPRanking, which has no members.
 */
package com.britenia.fun.dtpkrisgethin.internet;

public class LoadDTPRanking
{
	
}
