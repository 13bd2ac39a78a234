package com.privilin.app.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activities add themselves here when they are created.
 */
public class App {
	public static List activityList = new ArrayList();
}
