package com.draranix.util.loggers;

/**
 * Log por la salida de error. El nivel en vigor se lee de la propiedad del sistema
 * "draranix.logLevel"; sin ella el log está cerrado.
 */
public abstract class Logger {

	public static final String PROPIEDAD_NIVEL = "draranix.logLevel";

	public static boolean isLoggerOpen() {
		// A missing or non-numeric property leaves the log closed.
		return Integer.getInteger(PROPIEDAD_NIVEL) != null;
	}

	public static int getLogLevel() {
		return Integer.getInteger(PROPIEDAD_NIVEL, 0);
	}

	/** Escribe el mensaje si su nivel no pasa del nivel en vigor */
	public static void printLogger(Object origen, String mensaje, int nivel) {
		// The property is read on every call, so setting or clearing it at runtime takes effect at
		// once.
		if (isLoggerOpen() && nivel <= getLogLevel())
			System.err.println((origen != null ? origen.getClass().getName() : "") + ": " + mensaje);
	}
}
