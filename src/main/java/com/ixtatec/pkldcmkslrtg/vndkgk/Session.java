/*
 * Holds a session's id, display name and starting page; the int page passed in is boxed into an
 * Integer.
 */
package com.ixtatec.pkldcmkslrtg.vndkgk;

public class Session {
	private int id;
	private String name;
	private Integer initialPage;

	public Session(int id, String name, int initialPage) {
		this.id = id;
		this.name = name;
		this.initialPage = initialPage;
	}

	public String getName() {
		return name;
	}

	public Integer getInitialPage() {
		return initialPage;
	}
}
