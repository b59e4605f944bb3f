package com.cyratra.miju.util;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Text forms of objects: a readable field listing for toString, and JSON for the server.
 */
public final class ObjectStringifier {

	/** Objects being printed on this thread, so that a cycle prints as ClassName{...}. */
	private static final ThreadLocal<Map<Object, Boolean>> inProgress = new ThreadLocal<Map<Object, Boolean>>() {
		@Override
		protected Map<Object, Boolean> initialValue() {
			// This map compares by identity, so equal but distinct objects both print, and a
			// field's own hashCode is never called.
			return new IdentityHashMap<Object, Boolean>();
		}
	};

	/**
	 * Lists the instance fields of the object and its superclasses, e.g. "City{id=1, name=深圳}".
	 * Fields that hold other objects print through their own toString.
	 */
	public static String stringify(Object object) {
		if (object == null) {
			return "null";
		}
		StringBuilder sb = new StringBuilder(object.getClass().getSimpleName()).append('{');
		// put returns non-null only when this object is already being printed higher up this
		// thread's stack.
		if (inProgress.get().put(object, Boolean.TRUE) != null) {
			return sb.append("...}").toString();
		}
		try {
			String separator = "";
			// Walks up the superclass chain but stops before Object.
			for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
				for (Field field : c.getDeclaredFields()) {
					// Synthetic fields, such as an inner class's reference to its outer object,
					// are skipped.
					if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
						continue;
					}
					field.setAccessible(true);
					sb.append(separator).append(field.getName()).append('=').append(field.get(object));
					separator = ", ";
				}
			}
		} catch (IllegalAccessException | RuntimeException e) {
			// On failure, what was printed so far is kept and "?" marks the rest.
			sb.append("?");
		} finally {
			// The entry is removed in finally, so a thrown exception cannot leave the object
			// marked and make it print as {...} later.
			inProgress.get().remove(object);
		}
		return sb.append('}').toString();
	}

	public static String toJson(Object object) {
		return new Gson().toJson(object);
	}
}
