/*
 * Process-wide handler for uncaught exceptions that writes a crash report and then shuts the app
 * down. init must run first: it stores the Context used to read package info and installs this
 * instance as the default handler. On a crash, version data and the values of Build's fields are
 * collected into deviceInfo. saveCrashReport then adds the stack trace and writes every entry to a
 * file on external storage, after which the handler finishes the tracked Activities and ends the
 * process.
 */
package com.neusoft.education.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.Thread.UncaughtExceptionHandler;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.Properties;

/**
 * 应用程序崩溃时处理
 *
 */
public final class CrashHandler implements UncaughtExceptionHandler {

	/**
	 * Filled during a crash and written out as key=value lines; Properties iteration order does
	 * not follow insertion order.
	 */
	private final Properties deviceInfo = new Properties();

	/**
	 * 单例CrashHandler
	 */
	private static CrashHandler me;

	/**
	 * UncaughtExceptionHandler
	 */
	private UncaughtExceptionHandler defaultHandler;

	/**
	 * Context
	 */
	private Context context;

	/**
	 * Private constructor
	 */
	private CrashHandler() {
	}

	/**
	 * 单例获取
	 * @return 单例CrashHandler实例
	 */
	public static CrashHandler getInstance() {
		// Lazy singleton created without locking.
		if (me == null) {
			me = new CrashHandler();
		}
		return me;
	}

	/**
	 * {@inheritDoc}
	 */
	public void uncaughtException(Thread thread, Throwable ex) {
		// A null Throwable skips the report but still waits and ends the process.
		if (ex != null) {
			new LooperThread(this).start();
			// 获得包管理器
			PackageManager pm = context.getPackageManager();
			// 得到该应用的信息，即主Activity
			try {
				PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(),
						PackageManager.GET_ACTIVITIES);

				if (packageInfo != null) {
					deviceInfo.put("versionName", packageInfo.versionName == null ? "not set"
							: packageInfo.versionName);
					// versionCode is stored as an Integer and converted with toString when the
					// report is written.
					deviceInfo.put("versionCode", packageInfo.versionCode);
				}
			} catch (NameNotFoundException e) {
				Log.e("CrashHandler", "Error while collect package info", e);
			}

			// 反射机制
			Field[] fields = Build.class.getDeclaredFields();
			// Build's static fields are read with get(null). A field whose value is null makes
			// Properties.put throw, and the catch skips just that field.
			for (Field field : fields) {
				try {
					field.setAccessible(true);
					deviceInfo.put(field.getName(), field.get(null));
					Log.d("CrashHandler", field.getName() + " : " + field.get(null));
				} catch (Exception e) {
					e.printStackTrace();
					Log.e("CrashHandler", "Error while collect crash info", e);
				}
			}
			saveCrashReport(ex, "crash-" + System.currentTimeMillis() + ".log");
		}
		try {
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			Log.e("CrashHandler", "Error : ", e);
		}

		// 退出程序
		AppManager.getInstance().finishAll();

		// 关闭进程
		android.os.Process.killProcess(android.os.Process.myPid());
		// Reached only if killProcess has not already ended the process.
		System.exit(10);
	}

	/**
	 * 生成崩溃报告
	 * @param ex
	 * @param crashLogFile
	 * @return
	 */
	private String saveCrashReport(Throwable ex, String crashLogFile) {
		// printStackTrace into this writer already includes the Caused by sections; the loop below
		// appends each cause's frames again after CAUSE=.
		final Writer info = new StringWriter();
		final PrintWriter printWriter = new PrintWriter(info);
		//记录异常堆栈信息。
		ex.printStackTrace(printWriter);
		Throwable cause = ex.getCause();
		String stackTraceStr = info.toString();

		ex.getStackTrace();

		StringBuffer sbuff = new StringBuffer();

		/*循环获取异常信息 */
		while (cause != null) {
			cause.printStackTrace();
			for (StackTraceElement element : cause.getStackTrace()) {
				sbuff.append("\t" + element.toString() + "\n");
			}
			cause = cause.getCause();
		}

		printWriter.close();
		String result = stackTraceStr;
		// The CAUSE section is added only when ex has a cause.
		if (ex.getCause() != null) {
			result += "\nCAUSE=" + sbuff.toString();
		}
		deviceInfo.put("STACK_TRACE", result);
		FileOutputStream trace = null;
		try {
			// Reports go in a log directory at the root of external storage, which is created if
			// it is absent.
			File dir = new File(Environment.getExternalStorageDirectory() + "/log/");
			if (!dir.exists()) {
				dir.mkdirs();
			}

			// With a null name, the file is called log- plus the current milliseconds, yet the
			// method still returns the null crashLogFile.
			if (crashLogFile == null) {
				StringBuffer tempSbuff = new StringBuffer();
				tempSbuff.append("log-");
				tempSbuff.append(System.currentTimeMillis());
				tempSbuff.append(".log");
				trace = new FileOutputStream(new File(dir, tempSbuff.toString()));
			} else {
				ex.printStackTrace();
				trace = new FileOutputStream(new File(dir, crashLogFile));
			}
			// Each entry becomes one key=value line, with values converted by toString, so the
			// multi-line STACK_TRACE value spans several lines.
			for (Map.Entry<Object, Object> entry : deviceInfo.entrySet()) {
				trace.write(entry.getKey().toString().concat("=").concat(entry.getValue().toString()).getBytes());
				trace.write("\n".getBytes());
			}
			trace.flush();
			trace.close();
			return crashLogFile;
		} catch (final Exception e) {
			Log.e("CrashHandler", "an error occured while writing report file...", e);
		}
		// A null return means writing failed; the failure was only logged.
		return null;
	}

	/**
	 * 初始化
	 * @param context
	 */
	public void init(Context context) {
		// Must be called before any crash, since uncaughtException uses context without a null
		// check.
		this.context = context;
		this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}
}
