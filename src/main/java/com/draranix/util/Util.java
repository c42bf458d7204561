package com.draranix.util;

/**
 * Utilidades generales.
 */
public abstract class Util {

	/**
	 * @return la clase y el método que llaman a este, leídos de la pila actual, p.ej. "Unidad.&lt;init&gt;"
	 */
	public static String getCurrentMethodInvocation(Object llamador) {
		// Depth 2 skips getInvocacion (0) and this method (1), which leaves the method that called
		// it.
		return getInvocacion(2);
	}

	/** Igual que getCurrentMethodInvocation */
	public static String getCMI(Object llamador) {
		return getInvocacion(2);
	}

	/** @param profundidad posición en la pila del método buscado, contando este */
	private static String getInvocacion(int profundidad) {
		StackTraceElement[] pila = new Throwable().getStackTrace();
		// The VM may return a shortened or empty stack; in that case the result is "".
		if (pila.length <= profundidad)
			return "";
		String clase = pila[profundidad].getClassName();
		// The package is dropped after the last dot, for example "Medida.<init>".
		return clase.substring(clase.lastIndexOf('.') + 1) + "." + pila[profundidad].getMethodName();
	}

	/** Compara dos objetos admitiendo null */
	public static boolean equals(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
