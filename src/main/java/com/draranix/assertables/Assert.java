package com.draranix.assertables;

/**
 * Comprobaciones de contrato: si la condición es falsa se lanza una excepción no comprobada con el
 * lugar de la llamada y el texto dado.
 */
public abstract class Assert {

	/**
	 * Failed preconditions throw IllegalArgumentException; invariants and postconditions throw
	 * IllegalStateException. Callers match on the "lugar: " prefix.
	 */
	public static void precondition(boolean condicion, String lugar, String mensaje) {
		if (!condicion)
			throw new IllegalArgumentException(lugar + ": " + mensaje);
	}

	/**
	 * No place prefix here; the message is used as given.
	 */
	public static void precondition(boolean condicion, String mensaje) {
		if (!condicion)
			throw new IllegalArgumentException(mensaje);
	}

	public static void invariant(boolean condicion, String lugar, String mensaje) {
		if (!condicion)
			throw new IllegalStateException(lugar + ": " + mensaje);
	}

	public static void postcondition(boolean condicion, String lugar, String mensaje) {
		if (!condicion)
			throw new IllegalStateException(lugar + ": " + mensaje);
	}

	/**
	 * The arguments fill the format through String.format.
	 */
	public static void postcond(boolean condicion, String formato, Object[] argumentos) {
		if (!condicion)
			throw new IllegalStateException(String.format(formato, argumentos));
	}
}
