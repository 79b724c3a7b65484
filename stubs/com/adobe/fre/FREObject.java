// Stand-in for the Adobe AIR runtime's Java API (com.adobe.fre), which no registry serves: only
// what this extension calls. It holds a boolean, an int or a String; a read of another type
// throws, as the runtime does.
package com.adobe.fre;

public class FREObject {

	private final Object value;

	private FREObject(Object value) {
		this.value = value;
	}

	public static FREObject newObject(boolean value) {
		return new FREObject(value);
	}

	public static FREObject newObject(int value) {
		return new FREObject(value);
	}

	public static FREObject newObject(String value) {
		return new FREObject(value);
	}

	public String getAsString() {
		return as(String.class);
	}

	public int getAsInt() {
		return as(Integer.class);
	}

	public boolean getAsBool() {
		return as(Boolean.class);
	}

	private <T> T as(Class<T> type) {
		if (value != null && !type.isInstance(value)) {
			throw new IllegalStateException("type mismatch: " + value + " is not a " + type.getSimpleName());
		}
		return type.cast(value);
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
