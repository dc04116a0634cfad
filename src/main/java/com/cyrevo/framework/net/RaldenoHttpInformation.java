package com.cyrevo.framework.net;

/**
 * Supplies the id, url path and description that RaldenoNetTask hands to NetTask.
 */
public interface RaldenoHttpInformation {
	int getId();

	boolean isRootPath();

	String getUrlPath();

	String getDescription();
}
