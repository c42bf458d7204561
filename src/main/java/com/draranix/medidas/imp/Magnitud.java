/*
 * Defines the named physical magnitudes, each with the name of its reference unit, and keeps every
 * constructed one in a static list. The constructor rejects a null or already registered name and
 * then registers the new instance, so names stay unique and getMagnitud can find any magnitude by
 * name. The reference unit is looked up by that stored name through Unidad on every call.
 * Magnitudes compare by identity, since equals is not overridden.
 */
package com.draranix.medidas.imp;

import com.draranix.assertables.Assert;
import com.draranix.medidas.magnitudes.IMagnitud;
import com.draranix.medidas.unidades.IUnidad;
import com.draranix.util.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class Magnitud implements IMagnitud {

	/**
	 * Must stay declared above the constants: static fields initialise in textual order, so if it
	 * came after them, the list filled by their constructors would be replaced by a new empty one.
	 */
	private static Collection<IMagnitud> INSTANCIAS = new ArrayList<IMagnitud>();

	/**
	 * Each constant registers itself as it is created, so getMagnitudes returns them in
	 * declaration order.
	 */
	public static IMagnitud DISTANCIA = new Magnitud("Distancia", "Metro");
	public static IMagnitud SUPERFICIE = new Magnitud("Superficie", "Metro cuadrado");
	public static IMagnitud MASA = new Magnitud("Masa", "Kilogramo");
	public static IMagnitud VELOCIDAD = new Magnitud("Velocidad", "Metro/Segundo");
	public static IMagnitud TIEMPO = new Magnitud("Tiempo", "Segundo");
	public static IMagnitud TEMPERATURA = new Magnitud("Temperatura", "Grado Centigrado");
	public static IMagnitud VOLUMEN = new Magnitud("Volumen", "Litro");
	public static IMagnitud FUERZA = new Magnitud("Fuerza", "Newton");
	public static IMagnitud PRESION = new Magnitud("Presion", "Newton/Metro cuadrado");
	public static IMagnitud CONSISTENCIA = new Magnitud("Consistencia", "Newton/Milimetro cuadrado");
	public static IMagnitud DENSIDAD = new Magnitud("Densidad", "Kilogramo/Litro");
	public static IMagnitud HUMEDAD = new Magnitud("Humedad", "% humedad");
	public static IMagnitud CUENTA = new Magnitud("Cuenta", "Unidad");
	public static IMagnitud DIRECCION = new Magnitud("Direccion", "Grado");
	public static IMagnitud INTENSIDAD_PRECIPITACION = new Magnitud("Intensidad de precipitacion", "Litro/(metro x hora)");
	public static IMagnitud TENSION_DC = new Magnitud("Tension electrica en continua", "Voltio");
	public static IMagnitud FRECUENCIA = new Magnitud("Frecuencia", "Revoluciones/minuto");

	public static IMagnitud INTENSIDAD_CORRIENTE = new Magnitud("Intensidad de corriente", "Amperio");
	public static IMagnitud POTENCIA = new Magnitud("Potencia", "Vatio");
	public static IMagnitud CAUDAL = new Magnitud("Caudal", "Tonelada metrica/hora");
	public static IMagnitud CAUDAL_VOLUMEN = new Magnitud("Caudal volumetrico", "Metro cubico/hora");
	public static IMagnitud PORCENTAJE_PESO = new Magnitud("Porcentaje peso", "% peso");
	public static IMagnitud MONEDA = new Magnitud("Moneda", "Euro");
	public static IMagnitud INSOLACION = new Magnitud("Insolacion", "Langley");
	
	public static IMagnitud INTENSIDAD_LUMINOSA = new Magnitud("Intesidad luminosa", "Candela");
	public static IMagnitud FLUJO_LUMINOSO = new Magnitud("Flujo luminoso", "Lumen");
	public static IMagnitud ILUMINANCIA = new Magnitud("Iluminancia", "Lux");


	private final String nombre;

	private final String nombreUnidadReferencia;

	public Magnitud(String nombre, String unidadReferencia) {

		// A second magnitude with an existing name, such as another "Masa", fails this check.
		Assert.precondition( (nombre!=null) && (getMagnitud(nombre) == null),
				Util.getCurrentMethodInvocation(this),
				"magnitud repetida");

		Assert.precondition( unidadReferencia!=null,
				Util.getCurrentMethodInvocation(this),
				"nombre de unidad de referencia es null");

		this.nombre = nombre;
		this.nombreUnidadReferencia = unidadReferencia;

		this.addInstancia(this);
	}

	private void addInstancia(IMagnitud magnitud) {
		if (!this.getInstancias().contains(this))
			this.getInstancias().add(this);
	}

	/**
	 * Linear search by exact, case-sensitive name; returns null when none matches, including for a
	 * null name.
	 */
	public static IMagnitud getMagnitud(String nombre) {
		for (IMagnitud magnitud : Magnitud.getInstances()) {
			if (magnitud.getNombre().equals(nombre)) {
				return magnitud;
			}
		}
		return null;
	}

	@Override
	public IUnidad getUnidadReferencia() {
		return Unidad.getUnidad(nombreUnidadReferencia);
	}

	@Override
	public String getNombre() {
		return nombre;
	}

	/**
	 * Recreates the list only when the field is null, so callers always get a usable collection.
	 */
	private static Collection<IMagnitud> getInstances() {
		if (INSTANCIAS == null)
			INSTANCIAS = new ArrayList<IMagnitud>();
		return INSTANCIAS;
	}

	public static void clearUnidadesReferencia() {
	}

	private Collection<IMagnitud> getInstancias() {
		return getInstances();
	}

	@Override
	public void clearUnidadReferencia() {
	}

	/**
	 * Unmodifiable but live view of the registry.
	 */
	public static Collection<IMagnitud> getMagnitudes() {
		return Collections.unmodifiableCollection( getInstances() );
	}

	/**
	 * Relies on equals, which for Magnitud is identity; a separate instance with the same name
	 * cannot exist, because the constructor rejects repeated names.
	 */
	@Override
	public boolean contenidoEn(IMagnitud[] entrada) {
		for (IMagnitud magnitud : entrada) {
			if (equals(magnitud)) {
				return true;
			}
		}
		return false;
	}


}
