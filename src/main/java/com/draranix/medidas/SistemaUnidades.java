/*
 * A static entry point to the unit system whose methods delegate to Unidad, Magnitud or Medida, so
 * callers can create and look up units, magnitudes and measures in one place. The static block
 * calls init, which only creates the basic units, and then copies the Magnitud constants into the
 * public fields. As a result, the first use of any member of this class sets up the basic units.
 * The fields are public and not final, so any code can reassign them. The unit collection is
 * handled by Unidad through clear, setUnidades and addUnidades.
 */
package com.draranix.medidas;

import com.draranix.medidas.imp.Magnitud;
import com.draranix.medidas.imp.Unidad;
import com.draranix.medidas.magnitudes.IMagnitud;
import com.draranix.medidas.unidades.IUnidad;
import com.draranix.util.IntegerKeyGen;

import java.util.Collection;

public abstract class SistemaUnidades {
    public static IMagnitud DISTANCIA;
    public static IMagnitud MASA;
    public static IMagnitud VELOCIDAD;
    public static IMagnitud TIEMPO;
    public static IMagnitud TEMPERATURA;
    public static IMagnitud VOLUMEN;
    public static IMagnitud FUERZA;
    public static IMagnitud PRESION;
    public static IMagnitud CONSISTENCIA;
    public static IMagnitud DENSIDAD;
    public static IMagnitud HUMEDAD;
    public static IMagnitud CUENTA;
    public static IMagnitud DIRECCION;
    public static IMagnitud INTENSIDAD_PRECIPITACION;
    public static IMagnitud TENSION_DC;
    public static IMagnitud FRECUENCIA;
    public static IMagnitud INTENSIDAD_CORRIENTE;
    public static IMagnitud POTENCIA;

    static {

        // Runs before the field copies below, so the basic units exist before the constants are
        // read.
        init();

        DISTANCIA = Magnitud.DISTANCIA;
        MASA = Magnitud.MASA;
        VELOCIDAD = Magnitud.VELOCIDAD;
        TIEMPO = Magnitud.TIEMPO;
        TEMPERATURA = Magnitud.TEMPERATURA;
        VOLUMEN = Magnitud.VOLUMEN;
        FUERZA = Magnitud.FUERZA;
        PRESION = Magnitud.PRESION;
        CONSISTENCIA = Magnitud.CONSISTENCIA;
        DENSIDAD = Magnitud.DENSIDAD;
        HUMEDAD = Magnitud.HUMEDAD;
        CUENTA = Magnitud.CUENTA;
        DIRECCION = Magnitud.DIRECCION;
        INTENSIDAD_PRECIPITACION = Magnitud.INTENSIDAD_PRECIPITACION;
        TENSION_DC = Magnitud.TENSION_DC;
        FRECUENCIA = Magnitud.FRECUENCIA;
        INTENSIDAD_CORRIENTE = Magnitud.INTENSIDAD_CORRIENTE;
        POTENCIA = Magnitud.POTENCIA;
    }

    public static IUnidad getUnidad(String nombre) {
        return Unidad.getUnidad(nombre);
    }

    /**
     * Looks a unit up by symbol even though the parameter is called nombre.
     */
    public static IUnidad getUnidadPorSimbolo(String nombre) {
        return Unidad.getUnidadPorSimbolo(nombre);
    }

    @Deprecated
    public static IUnidad getUnidad(int id) {
        return Unidad.getUnidad(id);
    }

    public static Collection<IUnidad> getUnidades() {
        return Unidad.getUnidades();
    }

    public static void creaUnidadesBasicas() {
        Unidad.creaUnidadesBasicas();
    }

    public static void setUnidades(Collection<IUnidad> unidadesAlmacenadas) {
        Unidad.setUnidades(unidadesAlmacenadas);
    }

    public static IUnidad creaUnidad() {
        return new Unidad();
    }

    /**
     * Without a symbol argument, the name doubles as the symbol.
     */
    public static IUnidad creaUnidad(String magnitud, String nombre, double conversion, int id) {
        return new Unidad(magnitud, nombre, nombre, conversion, id);
    }

    public static IUnidad creaUnidad(String magnitud, String nombre, double conversion) {
        // Without an id argument, a new one comes from IntegerKeyGen.next().
        return new Unidad(magnitud, nombre, nombre, conversion, IntegerKeyGen.next());
    }

    public static IUnidad creaUnidad(String magnitud, String nombre,
                                     String simbolo, double conversion, int id) {
        return new Unidad(magnitud, nombre, simbolo, conversion, id);
    }

    public static IUnidad creaUnidad(String magnitud, String nombre,
                                     String simbolo, double conversion) {
        return new Unidad(magnitud, nombre, simbolo, conversion, IntegerKeyGen.next());
    }

    public static IUnidad creaUnidad(IMagnitud magnitud, String nombre,
                                     String simbolo, double conversion, int id) {
        // Passes the magnitude by name, null when magnitud is null, while the overload below
        // passes the IMagnitud object itself to a different Unidad constructor.
        return new Unidad(magnitud != null ? magnitud.getNombre() : null, nombre, simbolo, conversion, id);
    }

    public static IUnidad creaUnidad(IMagnitud magnitud, String nombre,
                                     String simbolo, double conversion) {
        return new Unidad(magnitud, nombre, simbolo, conversion, IntegerKeyGen.next());
    }

    public static IMagnitud getMagnitud(String nombreMagnitud) {
        return Magnitud.getMagnitud(nombreMagnitud);
    }

    public static Collection<IMagnitud> getMagnitudes() {
        return Magnitud.getMagnitudes();
    }

    public static IMagnitud creaMagnitud(String nombre,
                                         String nombreUnidadReferencia) {
        return new Magnitud(nombre, nombreUnidadReferencia);
    }

    /**
     * The unit must be a Unidad instance, because Medida casts it.
     */
    public static Medible creaMedida(double value, IUnidad unit) {
        return new Medida(value, unit);
    }

    /**
     * The unit is resolved by name, not by symbol.
     */
    public static Medible creaMedida(double value, String unit) {
        return new Medida(value, getUnidad(unit));
    }

    public static Medible creaMedida(Medible medible) {
        return new Medida(medible);
    }

    /**
     * Called once from the static block, and any later call runs creaUnidadesBasicas again.
     */
    public static void init() {
        creaUnidadesBasicas();
    }

    public static void addUnidades(Collection<IUnidad> unidades) {
        Unidad.addUnidades(unidades);
    }

    public static void clear() {
        Unidad.clearUnidades();
    }

}
