package com.draranix.util;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Generador de claves únicas, seguro entre hilos.
 */
public abstract class IntegerKeyGen {

	/** Las claves empiezan por encima de los id fijos de las unidades predefinidas (1 a 222) */
	private static final int PRIMERA_CLAVE = 1000;

	/**
	 * The int and long counters are separate, so next() and nextLong() can return the same number.
	 * Both first return 1001.
	 */
	private static final AtomicInteger ultimaClave = new AtomicInteger(PRIMERA_CLAVE);

	private static final AtomicLong ultimaClaveLarga = new AtomicLong(PRIMERA_CLAVE);

	public static int next() {
		return ultimaClave.incrementAndGet();
	}

	public static long nextLong() {
		return ultimaClaveLarga.incrementAndGet();
	}
}
