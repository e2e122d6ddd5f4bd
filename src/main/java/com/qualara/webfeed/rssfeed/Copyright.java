package com.qualara.webfeed.rssfeed;

/**
 * The pieces are joined at compile time into one constant string; with no retention stated, the
 * default class retention keeps it out of runtime reflection.
 */
@Copyright(
           "\r\n\r\n" +
           "Licensed Materials - Property of Example Corp.\r\n\r\n" +
           "Example Products: Text Analytics\r\n\r\n" +
           "(C) Copyright Example Corp. 2004, 2011\r\n\r\n" +
           "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" +
           "Schedule Contract with Example Corp.\r\n\r\n" 
          )
public @interface Copyright {
	/**
	 * @return the copyright notice of the annotated class
	 */
	String value();
}
