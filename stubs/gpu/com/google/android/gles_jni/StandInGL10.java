/*
 * Stands in for the device's GPU (a device is not rebuilt), on the test class path only: an
 * OpenGL ES 1.0 that draws nothing. glGenTextures hands out texture names in turn, glGetString
 * names the stand-in, and every other call does nothing and answers 0, false or null.
 */
package com.google.android.gles_jni;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public final class StandInGL10 implements InvocationHandler {
	private int nextName = 1;

	public static GL10 create() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, new StandInGL10());
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		switch (method.getName()) {
		case "glGenTextures":
			int n = (Integer) args[0];
			for (int i = 0; i < n; i++) {
				if (args[1] instanceof IntBuffer) {
					IntBuffer names = (IntBuffer) args[1];
					names.put(names.position() + i, nextName++);
				} else {
					((int[]) args[1])[(Integer) args[2] + i] = nextName++;
				}
			}
			return null;
		case "glGetString":
		case "toString":
			return "GPU stand-in";
		default:
			Class<?> type = method.getReturnType();
			if (type == int.class) return 0;
			if (type == boolean.class) return false;
			return null;
		}
	}
}
