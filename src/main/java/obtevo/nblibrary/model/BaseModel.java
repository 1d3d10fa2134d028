/*
 * Converts model objects to and from org.json JSONObject by reflection over their instance fields,
 * walking from the runtime class up to, but not including, BaseModel. Subclasses steer the mapping
 * through two hooks: acceptField lets them store a parsed value themselves, and resolveField lets
 * them replace a field's value on output. During parsing, PrioritizedField fields are handled
 * first within each class, and toString renders the object through toJsonObject.
 */
package obtevo.nblibrary.model;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实现Model基类，用于提供对象与与JSONObject之间的转换
 */
public class BaseModel {
	/**
	 * Sentinel compared by identity: resolveField returns it to mean there is no substitute, so
	 * the raw field value is written.
	 */
	protected static final Object NOT_SET = new Object();
	public static boolean prettyPrint = false;

	@SuppressWarnings("unchecked")
	public static JSONObject toJsonObject(BaseModel model, boolean keepBlankProperty) {
		JSONObject o = new JSONObject();
		Class clazz = model.getClass();
		// Subclass fields are put first and superclass fields after, so if both declare the same
		// name the superclass value wins.
		while (clazz != BaseModel.class) {
			Field[] fields = clazz.getDeclaredFields();
			for (Field f : fields) {
				String key = f.getName();
				if (Modifier.isStatic(f.getModifiers()) || key.startsWith("this$")) {
					continue;
				}
				Object value;
				try {
					f.setAccessible(true);
					value = f.get(model);
					if (keepBlankProperty && value == null) {
						o.put(key, JSONObject.NULL);
					}
					if (value == null && keepBlankProperty) {
						o.put(key, JSONObject.NULL);
					} else if(!keepBlankProperty) {

						// zero and false values are left out
						if (value instanceof Integer && (int)value == 0) {
							continue;
						}
						if (value instanceof Long && (long)value == 0) {
							continue;
						}
						if (value instanceof Float && (float)value == 0) {
							continue;
						}
						if (value instanceof Double && (double)value == 0) {
							continue;
						}
						if (value instanceof Short && (short)value == 0) {
							continue;
						}
						if (value instanceof Boolean && ((boolean)value == false)) {
							continue;
						}
						// Nulls also reach this point; unless resolveField supplies a substitute,
						// put with a null value removes the key, so null fields are left out too.
						// Byte and char zeros are not filtered and still appear.
						Object val = model.resolveField(key);
						if (val == NOT_SET) {
							o.put(key, value);
						} else {
							o.put(key, val);
						}

					} else if (keepBlankProperty) {
						Object val = model.resolveField(key);
						if (val == NOT_SET) {
							o.put(key, value);
						} else {
							o.put(key, val);
						}
					}
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
			clazz = clazz.getSuperclass();
		}
		return o;
	}

	@SuppressWarnings("unchecked")
	public static BaseModel fromJsonObject(JSONObject jsonObject, BaseModel model) {
		Class<? extends Object> clazz = model.getClass();
		while (clazz != BaseModel.class) {
			Field[] classFields = clazz.getDeclaredFields();
			classFields = sortAnnotatedFirst(classFields);
			for (Field field : classFields) {
				String key = field.getName();
				if (Modifier.isStatic(field.getModifiers())) {
					continue;
				}
				if (key.startsWith("this$")) {
					continue;
				}
				try {
					// JSONObject.get throws on a missing key and the catch below swallows it, so
					// any field absent from the JSON, or failing to convert, keeps its current
					// value.
					Object value = jsonObject.get(key);
					field.setAccessible(true);
					if (value != null && value != JSONObject.NULL) {

						if (field.getType().isEnum()) {
							// An enum field takes the constant whose name equals the JSON text; an
							// unknown name throws and the field is left unchanged.
							value = Enum.valueOf((Class<Enum>) field.getType(), value.toString());
						}
						// A true result means the subclass stored the value itself, and reflection
						// skips the field.
						boolean accepted = model.acceptField(key, value);
						if (!accepted) {
							Class<?> type = field.getType();
							// Primitives use the typed getters, which coerce, so "5" becomes 5 for
							// an int; short, byte and char narrow the int, so 300 stored into a
							// byte gives 44.
							if (type == int.class) {
								field.setInt(model, jsonObject.getInt(key));
							} else if (type == long.class) {
								field.setLong(model, jsonObject.getLong(key));
							} else if (type == short.class) {
								field.setShort(model, (short) jsonObject.getInt(key));
							} else if (type == double.class) {
								field.setDouble(model, jsonObject.getDouble(key));
							} else if (type == float.class) {
								field.setFloat(model, (float) jsonObject.getDouble(key));
							} else if (type == boolean.class) {
								field.setBoolean(model, jsonObject.getBoolean(key));
							} else if (type == byte.class) {
								field.setByte(model, (byte) jsonObject.getInt(key));
							} else if (type == char.class) {
								field.setChar(model, (char) jsonObject.getInt(key));
							} else {
								// Other types get the raw JSON value, which must already match the
								// field's type.
								field.set(model, value);
							}
						}
					}
				} catch (Exception e) {
				}

			}
			clazz = clazz.getSuperclass();
		}
		return model;
	}
	
	/**
	 * Places annotated fields at the front in their original order and the rest from the back,
	 * which reverses them: [a, B*, c, d] becomes [B*, d, c, a].
	 */
	private static Field[] sortAnnotatedFirst(Field[] array) {
		if (array != null) {
			Field[] result = new Field[array.length];
			int annotatedId = 0;
			int notAnnotatedId = array.length - 1;
			for (Field field : array) {
				PrioritizedField annotation = field.getAnnotation(PrioritizedField.class);
				if (annotation != null) {
					result[annotatedId] = field;
					annotatedId ++;
				} else {
					result[notAnnotatedId] = field;
					notAnnotatedId --;
				}
			}
			return result;
		} else {
			return array;
		}
	}
	
	//----------------------------------------------------------------------------------------
    // public function set
    //----------------------------------------------------------------------------------------
	public BaseModel fromJson(JSONObject jsonObject) {
		// A null object leaves the model untouched; either way it returns this for chaining.
		if (jsonObject != null) {
			fromJsonObject(jsonObject, this);
		}
		return this;
	}

	/**
	 * Default returns false, so every field is assigned by reflection.
	 */
	protected boolean acceptField(String name, Object value) {
		return false;
	}

	protected Object resolveField(String name) {
		return NOT_SET;
	}
	
	@Override
	public String toString() {
		String result = "";
		if (prettyPrint) {
			try {
				// Uses keepBlankProperty false, so null, zero and false fields do not appear; if
				// indenting fails it falls back to compact output.
				result = toJsonObject(this, false).toString(4);
			} catch (JSONException e) {
				Log.w(getClass().getSimpleName(), "toFormatedString failed!!!");
				result = toJsonObject(this, false).toString();
			}
		} else {
			result = toJsonObject(this, false).toString();
		}
		return result;
	}
}
