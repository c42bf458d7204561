/*
 * Declares what every unit type must provide, plus a set of string constants holding unit names. A
 * unit belongs to one magnitude, reached through getMagnitud, and exposes its name, its symbol, a
 * numeric conversion factor and a reference unit. The two isCompatible methods decide whether this
 * unit can be paired with another one; the varargs form also takes Medible values into account, so
 * the answer can depend on the quantities involved. The interface extends Serializable, so every
 * implementing class is Serializable by type, but serialization only succeeds if the fields it
 * holds are serializable too. getId is marked deprecated, so any call to it draws a compiler
 * deprecation warning.
 */
package com.draranix.medidas.unidades;

import com.draranix.medidas.Medible;
import com.draranix.medidas.magnitudes.IMagnitud;

import java.io.Serializable;

/**
 * Interfaz constituida por tipos de unidad. Una unidad pertenece a una magnitud.
 */
public interface IUnidad extends Serializable {

    /**
     * An identifier string to the unit
     */
    public static final String METRO = "Metro";
    /**
     * Fields in an interface are implicitly public, static and final, so the explicit modifiers
     * change nothing. Every implementing class and every caller sees these names as shared
     * compile-time constants. Because they are constant expressions, a class that uses one gets
     * the text copied into its own bytecode, and editing a value here only takes effect there once
     * that class is recompiled.
     */
    public static final String CENTIMETRO = "Centimetro";
    public static final String METRO2 = "Metro cuadrado";
    public static final String KILOMETRO = "Kilometro";
    public static final String RADIAL = "Radial";
    public static final String MILLA_NAUTICA = "Milla nautica";
    public static final String KILOGRAMO = "Kilogramo";
    public static final String HECTOGRAMO = "Hectogramo";
    public static final String GRAMO = "Gramo";
    public static final String KILOGRAMO_PIENSO = "Kilogramo/Tm Pienso";
    public static final String METRO_POR_SEGUNDO = "Metro/Segundo";
    public static final String KILOMETRO_POR_HORA = "Kilometro/hora";
    public static final String NUDO = "Nudo";
    public static final String MILLA_NAUTICA_HORA = "Milla nautica/hora";
    public static final String SEGUNDO = "Segundo";
    public static final String MINUTO = "Minuto";
    public static final String DIA = "Dia";
    public static final String HORA = "Hora";
    public static final String GRADO_CENTIGRADO = "Grado Centigrado";
    public static final String LITRO = "Litro";
    public static final String NEWTON = "Newton";
    public static final String NEWTON_METRO_CUADRADO = "Newton/Metro cuadrado";
    public static final String NEWTON_MILIMETRO_CUADRADO = "Newton/Milimetro cuadrado";
    public static final String KILOGRAMO_LITRO = "Kilogramo/Litro";

    /**
     * Each value in this interface differs from all the others, so a name string matches at most
     * one constant. Any new entry needs text that no existing constant already uses, or the two
     * would become indistinguishable.
     */
    public static final String MILIMETRO = "Milimetro";
    public static final String POR_CIENTO_HUMEDAD = "% humedad";
    public static final String POR_MIL_HUMEDAD = "tpm humedad";
    public static final String POR_UNO_HUMEDAD = "tpu humedad";
    public static final String POR_MIL_CEMENTO = "%.Cemento";

    /**
     * These values are display-style names with spaces, capitals and symbols such as "/" or "%".
     * Anything that compares a unit name against them must use the exact same text, including case
     * and accents, or no constant will match.
     */
    public static final String MILILITRO = "Mililitro";
    public static final String DECILITRO = "Decilitro";
    public static final String M3 = "Metro cubico";
    public static final String UNIDAD = "Unidad";
    public static final String GRADO = "Grado";
    public static final String LITRO_METRO_HORA = "Litro/(metro x hora)";
    public static final String BAR = "Bar";
    public static final String MILIBAR = "Milibar";
    public static final String HECTOPASCAL = "Hectopascal";
    public static final String MEGAPASCAL = "Megapascal";
    public static final String VOLTIO = "Voltio";
    public static final String RPM = "Revoluciones/minuto";
    public static final String RPS = "Revoluciones/segundo";
    public static final String AMPERIO = "Amperio";
    public static final String MILIAMPERIO = "Miliamperio";
    public static final String VATIO = "Vatio";
    public static final String MILIVATIO = "Milivatio";

    /**
     * Some names combine two units with "/", such as mass or volume per hour. Each of these
     * combined names is still a single constant, not something built from the other constants.
     */
    public static final String TONELADA_METRICA = "Tonelada metrica";
    public static final String TONELADA_MASA_HORA = "Tonelada metrica/hora";
    public static final String METRO_CUBICO_HORA = "Metro cubico/hora";
    public static final String POR_CIENTO_PESO = "% peso";
    public static final String POR_CIENTO_ARIDO_FILLER = "% arido/filler";
    public static final String EURO = "Euro";
    public static final String MILLA_HORA = "Milla/hora";
    public static final String GRADO_FAHRENHEIT = "Grado Fahrenheit";
    public static final String PULGADAS_MERCURIO = "Pulgadas mercurio";
    public static final String WATIO_POR_METRO_CUADRADO = "Watio/m2";
    public static final String LUX = "Lux";
    public static final String CANDELA = "Candela";
    public static final String LUMEN = "Lumen";
    public static final String LANGLEY = "Langley";

    //Imperial
    public static final String YARDA_CUBICA = "Cubic yard";
    /**
     * From here on, the values are English words while the identifiers stay in Spanish. Code that
     * looks a unit up by its name text has to use the English string, for example "Pound" rather
     * than the identifier LIBRA.
     */
    public static final String LIBRA = "Pound";
    public static final String ONZA = "Ounce";
    public static final String TON = "Ton";
    public static final String GALON = "Gallon";
    public static final String ONZA_FLUIDA = "Fluid ounce";
    public static final String YARDA_CUBICA_HORA = "Cubic yard/hour";
    public static final String TON_HORA = "Ton/hour";
    public static final String MILLA = "Mile";
    public static final String LIBRA_POR_GALON = "Pound/Gallon";
    public static final String LIBRA_POR_YARDA3 = "Pound/cubic yard";

    /**
     * These values continue the English naming used for the imperial units. PULGADA is "Inch" and
     * PIE is "Foot", and each cubic variant is a separate name string rather than one derived from
     * its base unit.
     */
    public static final String PULGADA = "Inch";
    public static final String PULGADA_CUBICA = "Cubic inch";
    public static final String ONZA_POR_PULGADA_CUBICA = "Ounce/cubic inch";
    public static final String PIE = "Foot";
    public static final String PIE_CUBICO = "Cubic foot";
    public static final String LIBRA_POR_PIE_CUBICO = "Pound/cubic foot";


    /**
     * @return a magnitude whom belongs to the unit
     */
    public IMagnitud getMagnitud();

    /**
     * @return the name
     */
    public String getNombre();

    /**
     * @return el simbolo de la unidad.
     */
    public String getSimbolo();


    /**
     * @return el id de esta unidad.
     */
    @Deprecated
    public int getId();

    /**
     * @return the factorConversion
     */
    public double getFactorConversion();

    /**
     * @return <code>true</code> si la unidad es compatible con otra unidad.
     */
    public boolean isCompatible(IUnidad unidad);

    /**
     * @return <code>true</code> si la unidad es compatible con otra unidad,
     * teniendo en cuenta los medibles dados.
     */
    public boolean isCompatible(IUnidad unidad, Medible... medibles);

    /**
     * @return la unidad de referencia
     */
    public IUnidad getUnidadReferencia();

}
