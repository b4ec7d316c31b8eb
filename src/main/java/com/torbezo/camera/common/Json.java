/*
 * Wraps one org.json value (object, array, string, number, boolean or null) with a type tag, so
 * callers can read it with lenient conversions and defaults. The constructor sets the tag from the
 * value's runtime class, and the accessors switch on that tag. Container operations first call
 * assertType, which throws on a mismatch. The named getters (getX) and indexed getters (getXAt)
 * fetch a child through get or getAt and then convert it with the matching asX method, so a
 * missing, JSON-null or unconvertible child yields the default. Static helpers parse text and
 * build objects or arrays, and the Externalizable methods write the tag and the value's text, then
 * rebuild both.
 */
package com.torbezo.camera.common;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Json implements Iterable<Json>, Externalizable {

	private static final long serialVersionUID = 1L;

	public static enum JsonType {
		NULL, BOOL, NUMBER, STRING, OBJECT, ARRAY
	};

	/**
	 * Set by the constructor or by readExternal; the no-argument constructor leaves it null until
	 * readExternal fills it.
	 */
	public JsonType type;

	/**
	 * The wrapped org.json value itself; null whenever type is NULL.
	 */
	private Object obj;

	/**
	 * Externalizable needs a public no-argument constructor: it creates the instance this way and
	 * then calls readExternal.
	 */
	public Json() {
	}

	public Json(Object obj) {
		// JSONObject.NULL, the library's marker for a JSON null, is folded into a Java null so
		// that NULL has a single form.
		if (obj == null || JSONObject.NULL.equals(obj)) {
			this.type = JsonType.NULL;
			this.obj = null;
		} else if (obj instanceof JSONArray) {
			this.type = JsonType.ARRAY;
			this.obj = obj;
		} else if (obj instanceof Boolean) {
			this.type = JsonType.BOOL;
			this.obj = obj;
		} else if (obj instanceof Number) {
			this.type = JsonType.NUMBER;
			this.obj = obj;
		} else if (obj instanceof String) {
			this.type = JsonType.STRING;
			this.obj = obj;
		} else if (obj instanceof JSONObject) {
			this.type = JsonType.OBJECT;
			this.obj = obj;
		} else {
			// Any other class, such as a Character or a List, is rejected, with the class name as
			// the message.
			throw new IllegalArgumentException(obj.getClass().toString());
		}
	}

	public int length() {
		assertType(JsonType.ARRAY);
		return ((JSONArray) obj).length();
	}

	public final boolean asBool() {
		Boolean bool = asBool(null);
		return (bool == null) ? false : bool.booleanValue();
	}

	public final Boolean asBool(Boolean def) {
		switch (type) {
		case BOOL:
			return (Boolean) obj;
		case NUMBER:
			// Only the integer part counts: 2 gives true, while 0.5 truncates to 0 and gives
			// false.
			return (((Number) obj).intValue() != 0);
		case STRING:
			// Only the words true and false convert, in any letter case; strings such as "yes" or
			// "1" fall back to def.
			return ("true".equalsIgnoreCase((String) obj) ? Boolean.TRUE
					: ("false".equalsIgnoreCase((String) obj) ? Boolean.FALSE : def));
		default:
			return def;
		}
	}

	public final int asInt() {
		Integer integer = asInt(null);
		return (integer == null) ? 0 : integer.intValue();
	}

	public final Integer asInt(Integer def) {
		switch (type) {
		case BOOL:
			return (((Boolean) obj).booleanValue()) ? 1 : 0;
		case NUMBER:
			// Numbers are narrowed, so 3.9 gives 3, and a long outside the int range wraps around.
			return ((Number) obj).intValue();
		case STRING:
			try {
				// The string must be a plain decimal integer: "42" gives 42, while "4.2" throws
				// and falls through to def.
				return Integer.valueOf((String) obj);
			} catch (Exception e) {
				break;
			}
		default:
			break;
		}
		return def;
	}

	public final long asLong() {
		Long longValue = asLong(null);
		return (longValue == null) ? 0 : longValue.longValue();
	}

	public final Long asLong(Long def) {
		switch (type) {
		case BOOL:
			return (((Boolean) obj).booleanValue()) ? 1L : 0L;
		case NUMBER:
			// Doubles are truncated toward zero, so 7.8 gives 7.
			return ((Number) obj).longValue();
		case STRING:
			try {
				// As with asInt, only whole-number text parses here; "1e3" fails and def is
				// returned.
				return Long.valueOf((String) obj);
			} catch (Exception e) {
				break;
			}
		default:
			break;
		}
		return def;
	}

	public final float asFloat() {
		Float floatValue = asFloat(null);
		return (floatValue == null) ? 0f : floatValue.floatValue();
	}

	public final Float asFloat(Float def) {
		switch (type) {
		case BOOL:
			return (((Boolean) obj).booleanValue()) ? 1f : 0f;
		case NUMBER:
			return ((Number) obj).floatValue();
		case STRING:
			try {
				// Float.valueOf also accepts forms such as "1e3" and "NaN".
				return Float.valueOf((String) obj);
			} catch (Exception e) {
				break;
			}
		default:
			break;
		}
		return def;
	}

	public final double asDouble() {
		Double doubleValue = asDouble(null);
		return (doubleValue == null) ? 0. : doubleValue.doubleValue();
	}

	public final Double asDouble(Double def) {
		switch (type) {
		case BOOL:
			return (((Boolean) obj).booleanValue()) ? 1. : 0.;
		case NUMBER:
			// A BOOL becomes 1.0 or 0.0, so asDouble never fails for numbers or booleans, only for
			// unparsable strings, objects, arrays and NULL.
			return ((Number) obj).doubleValue();
		case STRING:
			try {
				return Double.valueOf((String) obj);
			} catch (Exception e) {
				break;
			}
		default:
			break;
		}
		return def;
	}

	public final String asStr() {
		return asStr(null);
	}

	/**
	 * Objects and arrays are not rendered as text here; like NULL, they return def.
	 */
	public final String asStr(String def) {
		switch (type) {
		case BOOL:
		case NUMBER:
		case STRING:
			// Numbers print through their own toString, so an Integer 3 gives "3" but a Double 3.0
			// gives "3.0".
			return obj.toString();
		default:
			return def;
		}
	}

	public final JSONObject asObject() {
		assertType(JsonType.OBJECT);
		return (JSONObject) obj;
	}

	public final JSONArray asArray() {
		assertType(JsonType.ARRAY);
		return (JSONArray) obj;
	}

	public final String getStr(String name) {
		return getStr(name, null);
	}

	/**
	 * def covers both an absent or JSON-null member and a member that is an object or an array.
	 */
	public final String getStr(String name, String def) {
		Json value = get(name, null);
		return (value != null) ? value.asStr(def) : def;
	}

	public final boolean getBool(String name) {
		return getBool(name, false);
	}

	public final Boolean getBool(String name, Boolean def) {
		Json value = get(name, null);
		return (value != null) ? value.asBool(def) : def;
	}

	public final int getInt(String name) {
		return getInt(name, 0);
	}

	public final Integer getInt(String name, Integer def) {
		Json value = get(name, null);
		return (value != null) ? value.asInt(def) : def;
	}

	public final long getLong(String name) {
		return getLong(name, 0L);
	}

	public final Long getLong(String name, Long def) {
		Json value = get(name, null);
		return (value != null) ? value.asLong(def) : def;
	}

	public final float getFloat(String name) {
		return getFloat(name, 0f);
	}

	public final Float getFloat(String name, Float def) {
		Json value = get(name, null);
		return (value != null) ? value.asFloat(def) : def;
	}

	public final double getDouble(String name) {
		return getDouble(name, 0.);
	}

	public final Double getDouble(String name, Double def) {
		Json value = get(name, null);
		return (value != null) ? value.asDouble(def) : def;
	}

	public final Json getObject(String name) {
		return getObject(name, null);
	}

	/**
	 * A member of any other type is treated as absent; def is wrapped only when it is given,
	 * otherwise the result is null.
	 */
	public final Json getObject(String name, JSONObject def) {
		Json value = get(name, null);
		return ((value != null) && value.type == JsonType.OBJECT) ? value
				: (def != null ? new Json(def) : null);
	}

	public final Json getArray(String name) {
		return getArray(name, null);
	}

	public final Json getArray(String name, JSONArray def) {
		Json value = get(name, null);
		return ((value != null) && value.type == JsonType.ARRAY) ? value
				: (def != null ? new Json(def) : null);
	}

	/**
	 * JSONObject.isNull is true both for a missing key and for an explicit JSON null, so both give
	 * def; otherwise the stored value is wrapped in a new Json on each call.
	 */
	public final Json get(String name, Json def) {
		assertType(JsonType.OBJECT);
		return (((JSONObject) obj).isNull(name)) ? def : new Json(
				((JSONObject) obj).opt(name));
	}

	public final String getStrAt(int index) {
		return getStrAt(index, null);
	}

	public final String getStrAt(int index, String def) {
		Json value = getAt(index, null);
		return (value != null) ? value.asStr(def) : def;
	}

	public final boolean getBoolAt(int index) {
		return getBoolAt(index, false);
	}

	public final Boolean getBoolAt(int index, Boolean def) {
		Json value = getAt(index, null);
		return (value != null) ? value.asBool(def) : def;
	}

	public final int getIntAt(int index) {
		return getIntAt(index, 0);
	}

	public final Integer getIntAt(int index, Integer def) {
		Json value = getAt(index, null);
		return (value != null) ? value.asInt(def) : def;
	}

	public final long getLongAt(int index) {
		return getLongAt(index, 0L);
	}

	public final Long getLongAt(int index, Long def) {
		Json value = getAt(index, null);
		return (value != null) ? value.asLong(def) : def;
	}

	public final float getFloatAt(int index) {
		return getFloatAt(index, 0f);
	}

	public final Float getFloatAt(int index, Float def) {
		Json value = getAt(index, null);
		return (value != null) ? value.asFloat(def) : def;
	}

	public final double getDoubleAt(int index) {
		return getDoubleAt(index, 0.);
	}

	public final Double getDoubleAt(int index, Double def) {
		Json value = getAt(index, null);
		return (value != null) ? value.asDouble(def) : def;
	}

	public final Json getObjectAt(int index) {
		return getObjectAt(index, null);
	}

	public final Json getObjectAt(int index, JSONObject def) {
		Json value = getAt(index, null);
		return ((value != null) && value.type == JsonType.OBJECT) ? value
				: (def != null ? new Json(def) : null);
	}

	public final Json getArrayAt(int index) {
		return getArrayAt(index, null);
	}

	public final Json getArrayAt(int index, JSONArray def) {
		Json value = getAt(index, null);
		return ((value != null) && value.type == JsonType.ARRAY) ? value
				: (def != null ? new Json(def) : null);
	}

	/**
	 * isNull also reports true for an index outside the array, so an out-of-range index returns
	 * def instead of throwing.
	 */
	public final Json getAt(int index, Json def) {
		assertType(JsonType.ARRAY);
		return (((JSONArray) obj).isNull(index)) ? def : new Json(
				((JSONArray) obj).opt(index));
	}

	public final void put(String name, Object value) {
		assertType(JsonType.OBJECT);
		// Empty names are silently ignored. putOpt also skips a null name or value, so put(name,
		// null) leaves an existing key in place.
		if (name.isEmpty())
			return;
		try {
			((JSONObject) obj).putOpt(name, value);
		} catch (Exception ex) {
			// Library errors, such as a non-finite double, are rethrown as
			// IllegalArgumentException naming the value.
			throw new IllegalArgumentException("" + value);
		}
	}

	public final void putAt(int index, Object value) {
		assertType(JsonType.ARRAY);
		if (index < 0)
			index += ((JSONArray) obj).length();
		try {
			((JSONArray) obj).put(index, value);
		} catch (Exception e) {
			throw new IllegalArgumentException("index " + index + ", value "
					+ value);
		}
	}

	/**
	 * Appends value at the end of the wrapped array.
	 */
	public final void add(Object value) {
		assertType(JsonType.ARRAY);
		try {
			((JSONArray) obj).put(value);
		} catch (Exception ex) {
			throw new IllegalArgumentException("" + value);
		}
	}

	@SuppressWarnings("unchecked")
	public final <T> T[] toArray(Class<T> eltClass, T[] a) {
		assertType(JsonType.ARRAY);
		int length = ((JSONArray) obj).length();
		if (a == null || a.length < length) {
			a = (T[]) java.lang.reflect.Array.newInstance(eltClass, length);
		}
		// Each element goes through the matching getXAt with a zero or false default, so null or
		// unconvertible entries become 0 or false, and strings become null. Any other element
		// class leaves the array unfilled.
		if (eltClass == String.class) {
			for (int i = length; --i >= 0;)
				java.lang.reflect.Array.set(a, i, getStrAt(i));
		} else if (eltClass == Integer.class) {
			for (int i = length; --i >= 0;)
				java.lang.reflect.Array.set(a, i, getIntAt(i, 0));
		} else if (eltClass == Long.class) {
			for (int i = length; --i >= 0;)
				java.lang.reflect.Array.set(a, i, getLongAt(i, 0L));
		} else if (eltClass == Float.class) {
			for (int i = length; --i >= 0;)
				java.lang.reflect.Array.set(a, i, getFloatAt(i, 0f));
		} else if (eltClass == Double.class) {
			for (int i = length; --i >= 0;)
				java.lang.reflect.Array.set(a, i, getDoubleAt(i, 0.));
		} else if (eltClass == Boolean.class) {
			for (int i = length; --i >= 0;)
				java.lang.reflect.Array.set(a, i, getBoolAt(i, false));
		} else if (eltClass == JSONObject.class) {
			// optJSONObject and optJSONArray give null for elements of another type.
			for (int i = length; --i >= 0;)
				java.lang.reflect.Array.set(a, i, ((JSONArray) obj).optJSONObject(i));
		} else if (eltClass == JSONArray.class) {
			for (int i = length; --i >= 0;)
				java.lang.reflect.Array.set(a, i, ((JSONArray) obj).optJSONArray(i));
		}
		return a;
	}

	public final Iterable<String> keys() {
		assertType(JsonType.OBJECT);
		// Names are read by wrapping the key list as an array Json and returning each entry as a
		// string; removal is not supported.
		return new Iterable<String>() {

			@Override
			public Iterator<String> iterator() {
				return new Iterator<String>() {

					// names() is null for an empty object, which then has no keys.
					Iterator<Json> names = (new Json(((JSONObject) obj).length() == 0
							? new JSONArray() : ((JSONObject) obj).names())).iterator();

					@Override
					public boolean hasNext() {
						return names.hasNext();
					}

					@Override
					public String next() {
						return names.next().asStr();
					}

					@Override
					public void remove() {
						throw new UnsupportedOperationException();
					}
				};
			}
		};
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Iterable#iterator()
	 */
	@Override
	public final Iterator<Json> iterator() {
		// length() is read again on every hasNext, so elements appended during iteration are
		// visited too. JSON nulls come out as a plain null through getAt, not as a NULL-typed
		// Json.
		assertType(JsonType.ARRAY);
		return new Iterator<Json>() {

			int index = 0;

			@Override
			public boolean hasNext() {
				return index < length();
			}

			@Override
			public Json next() {
				return getAt(index++, null);
			}

			@Override
			public void remove() {
				throw new UnsupportedOperationException();
			}
		};
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public final String toString() {
		return "type=" + type + ",obj=" + obj;
	}

	/**
	 * Throws IllegalAccessError, an Error rather than an Exception, so catch (Exception) blocks do
	 * not stop it; when it returns, the result is always true.
	 */
	private final boolean assertType(JsonType type) {
		if (this.type != type)
			throw new IllegalAccessError("Type '" + this.type + "', expect '"
					+ type + "'");
		return true;
	}

	public final static Json parse(String s) {
		// The parser is chosen by the first non-blank character: text starting with [ is parsed as
		// an array, and anything else as an object, so a bare string or number fails.
		if (s.trim().startsWith("[")) {
			try {
				return new Json(new JSONArray(s));
			} catch (Exception e) {
				// The underlying parse error is dropped; only the input text is reported.
				throw new IllegalArgumentException("JSONArray: " + s);
			}
		} else {
			try {
				return new Json(new JSONObject(s));
			} catch (Exception e) {
				throw new IllegalArgumentException("JSONObject: " + s);
			}
		}
	}

	/**
	 * Build an object from alternating name/value entries.
	 */
	public final static Json createObject(Object[] objects) {
		JSONObject jsonObject = new JSONObject();
		// Walks name/value pairs two at a time, so callers must pass an even count: {"a", 1, "b",
		// 2} builds {"a":1,"b":2}. With an odd count, reading objects[i + 1] for the last name
		// goes past the end.
		for (int i = 0, length = objects.length; i < length; i = Math.min(i + 2,
				length)) {
			// A name that is not a String throws ClassCastException. A null value is skipped by
			// putOpt, so that name is left out.
			String name = (String) objects[i];
			Object value = objects[i + 1];
			try {
				jsonObject.putOpt(name, value);
			} catch (Exception ex) {
				// The reported index is that of the value, i + 1, capped at the last element.
				throw new IllegalArgumentException(
						"unexpected type at index "
								+ Math.min(i + 1, length - 1));
			}
		}
		return new Json(jsonObject);
	}

	/**
	 * Boxes each int into the new array, in order.
	 */
	public final static Json createArray(int[] ints) {
		JSONArray jsonArray = new JSONArray();
		for (int value : ints) {
			jsonArray.put(value);
		}
		return new Json(jsonArray);
	}

	public final static <T> Json createArray(T[] objects) {
		JSONArray jsonArray = new JSONArray();
		for (Object value : objects) {
			jsonArray.put(value);
		}
		return new Json(jsonArray);
	}

	public final static JSONArray asJSONArray(Iterable<Json> jsonArr) {
		JSONArray jsJSONarray = new JSONArray();
		for (Json json : jsonArr) {
			// The iterator yields null for a JSON null element.
			jsJSONarray.put(json == null ? null : json.obj);
		}
		return jsJSONarray;
	}

	public final static List<Json> asList(JSONArray jsJSONarr) {
		ArrayList<Json> lstJson = new ArrayList<Json>();
		for (int index = 0; index < jsJSONarr.length(); index++) {
			// Each element is wrapped through the constructor, so JSON nulls become NULL-typed
			// Json here, unlike the iterator, which yields null.
			lstJson.add(new Json(jsJSONarr.opt(index)));
		}
		return lstJson;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * java.io.Externalizable#readExternal(java.io.ObjectInput)
	 */
	@Override
	public void readExternal(ObjectInput objin) throws IOException,
			ClassNotFoundException {
		// Reads the two UTF strings in the order writeExternal wrote them: first the type name,
		// then the value's text.
		this.type = JsonType.valueOf(objin.readUTF());
		String json = objin.readUTF();
		switch (this.type) {
		case BOOL:
			this.obj = Boolean.valueOf(json);
			break;
		case NUMBER:
			// Numbers always come back as Double, so an int 7 written as "7" returns as 7.0, and
			// asStr then gives "7.0".
			this.obj = Double.valueOf(json);
			break;
		case ARRAY:
			try {
				this.obj = new JSONArray(json);
			} catch (Exception e) {
				// malformed content leaves obj unchanged
			}
			break;
		case OBJECT:
			try {
				this.obj = new JSONObject(json);
			} catch (Exception e) {
				// malformed content leaves obj unchanged
			}
			break;
		case STRING:
			this.obj = json;
			break;
		case NULL:
		default:
			// The text "null" that writeExternal stores for a null obj is ignored here.
			this.obj = null;
			break;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * java.io.Externalizable#writeExternal(java.io.ObjectOutput)
	 */
	@Override
	public void writeExternal(ObjectOutput objout) throws IOException {
		// String.valueOf turns a null obj into "null", and objects and arrays write their JSON
		// text. writeUTF limits each string to 65535 encoded bytes, so very large values throw
		// UTFDataFormatException.
		objout.writeUTF(type.toString());
		objout.writeUTF(String.valueOf(obj));
	}
}
