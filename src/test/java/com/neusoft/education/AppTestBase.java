package com.neusoft.education;

import com.neusoft.education.utils.AppManager;

import org.junit.After;
import org.junit.Before;

/** Around each screen test: the backend replacement starts before it; after it the app settles and its screens close. */
public abstract class AppTestBase {

	@Before
	public void backend() {
		TestSupport.startBackend();
	}

	@After
	public void exit() {
		TestSupport.settle();
		AppManager.finishAll();
	}
}
