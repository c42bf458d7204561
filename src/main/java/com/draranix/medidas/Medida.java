/*
 * Holds a mutable value and unit pair and implements the Medible operations on it. Arithmetic and
 * comparison first bring the other measure into this unit through doubleValue. For compatible
 * units, doubleValue scales by the ratio of the two units' conversion factors. For other units it
 * calls conversion, where a formula found by the target magnitude computes the result from this
 * measure plus any extra ones given. Comparison tolerance comes from a static precision and delta
 * shared by all instances, which a per-instance local precision overrides. Overloads taking a unit
 * name resolve it through SistemaUnidades, whose class loading creates the basic units.
 */
package com.draranix.medidas;

import com.draranix.assertables.Assert;
import com.draranix.medidas.formulasConversion.IFormulaConversion;
import com.draranix.medidas.formulasConversion.imp.FormulaConversion;
import com.draranix.medidas.imp.Unidad;
import com.draranix.medidas.magnitudes.IMagnitud;
import com.draranix.medidas.unidades.IUnidad;
import com.draranix.util.IntegerKeyGen;
import com.draranix.util.Util;
import com.draranix.util.loggers.Logger;

import java.io.Serializable;
import java.util.ArrayList;

public class Medida implements Serializable, Medible {
    private static final long serialVersionUID = -5781232342606948048L;
    private double valor;

    /**
     * Declared as the concrete Unidad, so the constructor casts any IUnidad it receives and
     * another implementation fails with ClassCastException.
     */
    private Unidad unidad;

    private boolean deleted = false;

    private long id;

    private Integer precisionLocal;

    /**
     * Tolerance matching precisionLocal: 10 to the minus precisionLocal, or 0.0 for exact
     * comparison; it is null exactly when precisionLocal is null.
     */
    private Double deltaLocal;

    static {
        //Carga las clases de las formulas de densidad para que queden registradas
        try {
            // Any exception while loading these classes is caught and ignored, so initialization
            // of Medida goes on without them.
            Class.forName("com.draranix.medidas.formulasConversion.imp.DensidadVolumenAMasa");
            Class.forName("com.draranix.medidas.formulasConversion.imp.DensidadMasaAVolumen");
        } catch (Exception e) {
        }
    }

    //PRECISION: Si es 0 es infinita, se compara el valor exacto
    private static int precision = 0;
    /**
     * Comparison tolerance matching precision, 10 to the minus precision, or 0 for exact
     * comparison.
     */
    private static double delta = 0;
    private static Id modelId = new Id();

    /**
     * Example: 3 gives precisionLocal 3 and deltaLocal 0.001. Passing 0, 13 or a negative number
     * gives 0 and 0.0, which forces exact comparison for this instance even when a global
     * precision is set; null does not.
     */
    public Integer setPrecisionLocal(Integer precisionLocal) {
        Integer valorActual = getPrecisionLocal();
        if (precisionLocal != null) {
            //solo se acepta un valor entre 1 y 12, cualquier otro deja la precision en 0
            if (precisionLocal > 0 && precisionLocal <= 12) {
                this.precisionLocal = precisionLocal;
                deltaLocal = this.precisionLocal == 0 ? 0 : Math.pow(10, -this.precisionLocal.doubleValue());
            } else {
                this.precisionLocal = 0;
                deltaLocal = 0.0;
            }
        } else {
            //si es null se limpia el local, y se queda con el valor general
            this.precisionLocal = null;
            deltaLocal = null;
        }
        return valorActual;
    }

    public long getId() {
        return id;
    }

    /**
     * Leaves the unit null and the value 0, and the id is fixed at 1 instead of generated.
     */
    public Medida() {
        id = 1L;
    }

    public Medida(double value, IUnidad unit) {
        Assert.precondition(unit != null, Util.getCurrentMethodInvocation(this), "unidad es null");
        this.valor = value;
        this.unidad = (Unidad) unit;
        deleted = false;
        id = IntegerKeyGen.nextLong();
    }

    public boolean isDeleted() {
        return deleted;
    }

    /**
     * Copies value, unit and local precision only; the copy gets a new id and is not marked
     * deleted.
     */
    public Medida(Medible medible) {
        this(medible.getValor(), medible.getUnidad());
        //como se clona la precison local tambien se copia si lo hubiese
        if(medible.getPrecisionLocal()!=null) setPrecisionLocal(medible.getPrecisionLocal());
    }

    public Integer getPrecisionLocal() {
        return precisionLocal;
    }

    public final double getValor() {
        return valor;
    }

    public final IUnidad getUnidad() {
        return unidad;
    }

    public final Unidad getUnidadMedida() {
        return unidad;
    }

    public final void setUnidadMedida(Unidad unidad)
            throws IllegalAccessException {
        Assert.precondition(unidad != null, "unidad es null");
        this.unidad = unidad;
    }

    /**
     * Equal when the units are the same object or equal and the raw values compare as 0 under this
     * instance's delta. No conversion is done, so the same amount in two different units is not
     * equal. Example: with precision 3, 1.0001 and 1.0008 differ by 0.0007, below 0.001, so they
     * are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (!(obj instanceof Medible))
            return false;
        Medible that = (Medible) obj;
        if (unidad != that.getUnidad()) {
            if (unidad == null || !unidad.equals(that.getUnidad()))
                return false;
        }
        return compareTo(that.getValor()) == 0;
    }

    @Override
    public int hashCode() {
        // Only the unit is hashed: values equal within delta may differ in any digit.
        return unidad!=null?unidad.hashCode():0;
    }

    @Override
    public String toString() {
        return String
                .valueOf(getPrecision() == 0 ? getValor() : getValorConPrecision())
                + " " + (getUnidad() != null ? getUnidad().getSimbolo() : "");
    }

    public double doubleValue(IUnidad unit) {
        return doubleValue(unit, null);
    }

    public Medible suma(Medible medida) {
        return suma(medida, null);
    }

    /**
     * Subtracts by adding the argument's negation, so conversion works exactly as in suma.
     */
    public Medible resta(Medible medida, Medible... medidas) {
        return suma(medida.menos(), medidas);
    }

    /**
     * Converts the argument into this unit, using medidas only when the units are incompatible;
     * the new measure has no local precision.
     */
    public Medible suma(Medible medida, Medible... medidas) {
        return new Medida(getValor()
                + medida.doubleValue(getUnidad(), medidas), getUnidad());
    }

    public void acumula(Medible medida) {
        acumula(medida, null);
    }

    public void acumula(Medible medida, Medible... medidas) {
        valor += medida.doubleValue(getUnidad(), medidas);
    }

    public Medible menos() {
        return new Medida(-getValor(), getUnidad());
    }

    public Medible resta(Medible medida) {
        return resta(medida, null);
    }

    public void descuenta(Medible medida) {
        descuenta(medida, null);
    }

    /**
     * An argument equal under the current tolerance sets the value to exactly 0, leaving no tiny
     * remainder. equals also requires the same unit, so an equal amount in another unit takes the
     * subtraction branch.
     */
    public void descuenta(Medible medida, Medible... medidas) {
        if (equals(medida)) {
            //El equals valida el compareTo y tiene en cuenta la precision.
            valor=0;
        } else {
            acumula(medida.menos(), medidas);
        }
    }

    public void setValor(double valor) {
        this.valor = valor;
    }

    /**
     * Converts this measure into o's unit and compares it with o's raw value under this instance's
     * delta.
     */
    public int compareTo(Object o) {
        return compareTo(((Medible) o).getValor(), ((Medible) o).getUnidad());
    }

    /**
     * Compatible units only rescale. Otherwise this measure is always first in the array given to
     * the formula, followed by the non-null extras in their given order.
     */
    public Medible conversion(IUnidad unit, Medible... medibles) {
        if (getUnidad().isCompatible(unit))
            return new Medida(doubleValue(unit), unit);
        else {
            ArrayList<Medible> arrayMedibles = new ArrayList<Medible>();
            arrayMedibles.add(this);
            if (medibles != null) {
                for (Medible medible : medibles) {
                    if (medible != null)
                        arrayMedibles.add(medible);
                }
            } else {
                Logger.printLogger(this,
                        "no tiene parametros de entrada para conversion", 10);
            }
            Medible[] mediblesFormulas = arrayMedibles.toArray(new Medible[0]);

            // The formula is chosen from the target magnitude and the measures supplied; null
            // means none applies.
            IFormulaConversion formula = FormulaConversion
                    .get(unit.getMagnitud(), mediblesFormulas);

            if (Logger.isLoggerOpen()) {
                if (Logger.getLogLevel() >= 10) {
                    if (formula == null) {
                        String s = "se quiere pasar a " + unit.getNombre()
                                + ". Datos:";
                        if (mediblesFormulas != null) {
                            for (Medible medible : mediblesFormulas) {
                                if (medible != null)
                                    s += "\n   " + medible.toString();
                            }
                        }
                        Logger.printLogger(this, s, 10);
                    }
                }
            }
            // Fails through Assert when no formula was found, before formula is used.
            Assert.postcond(formula != null, "unidades '%s' y '%s' son incompatibles",
                    new Object[]{getUnidad().getNombre(), unit.getNombre()});
            return formula.ejecuta(unit, mediblesFormulas);
        }
    }

    public Medible conversion(IUnidad unit) {
        return conversion(unit, null);
    }

    /**
     * Equal units return the stored value with no multiplication. Example for compatible units:
     * 2.5 in a unit with factor 1000, read in a unit with factor 1, gives 2.5 * 1000 / 1 = 2500.
     */
    public double doubleValue(IUnidad unit, Medible... medibles) {
        if (getUnidad().isCompatible(unit)) {
            if (unit.equals(getUnidad()))
                return getValor();
            double factor = getUnidad().getFactorConversion()
                    / unit.getFactorConversion();
            return getValor() * factor;
        } else {
            // Incompatible units go through conversion with the extra measures, and only the value
            // of its result is kept.
            return conversion(unit, medibles).getValor();
        }
    }

    public Medible clona() {
        return new Medida(this);
    }

    public Medible crea(double valor, IUnidad unidad) {
        return new Medida(valor, unidad);
    }

    public Medible crea(double valor) {
        return new Medida(valor, getUnidad());
    }

    /**
     * Negative values go through menos, which drops the local precision; other values are cloned
     * and keep it.
     */
    public Medible abs() {
        return getValor() < 0 ? menos() : clona();
    }

    public void delete() {
        deleted = true;
    }

    public IMagnitud getMagnitud() {
        return getUnidad().getMagnitud();
    }
    
    /**Redondea el valor a la cantidad de decimales indicada*/
    private static double precisa(double valor, int precisionDecimales) {
        double precision = Math.pow(10, precisionDecimales);
        return valor == 0.0 ? 0.0 : Math.round(valor * precision) / precision;
    }

    private static double precisa(double valor) {
        return precisa(valor, precision);
    }

    /**
     * A local precision, even 0, takes over from the static one.
     */
    public int getPrecision() {
        return precisionLocal!=null?precisionLocal:precision;
    }

    /**
     * Define la precisión para las operaciones del equals.
     *
     * @param nuevaPrecision un numero del 1 al 12.
     * Esto significa la cantidad de decimales,
     * un valor de
     * 6 indica que se considero igual números hasta la millonesima,
     * 9 indica que se considero igual números hasta la milisimas de millonesima.
     * Cualquier otro valor deja la precision en 0 (comparacion exacta).
     *
     * @return true si la precisión cambió
     */
    public static boolean definePrecision(int nuevaPrecision) {
        double precisionPrevia = precision;
        if (nuevaPrecision > 0 && nuevaPrecision <= 12) {
            precision = nuevaPrecision;
            delta = precision == 0 ? 0 : Math.pow(10, -nuevaPrecision);
        } else {
            precision = 0;
            delta = 0;
        }
        return precisionPrevia != precision;
    }

    /**
     * Instance method that changes the shared precision for all measures, not only this one.
     */
    public boolean setPrecision(int precision) {
        return definePrecision(precision);
    }

    /**
     * Returns this instance's precision before the call, which is the local one if set. The new
     * value goes only to the static precision, which a local precision keeps overriding.
     */
    public int setNuevaPrecision(int nuevaPrecision) {
        int precision = getPrecision();
        definePrecision(nuevaPrecision);
        return precision;
    }

    /**
     * Converts this measure into unidad and tests it against 0 within the current delta.
     */
    public boolean isCero(IUnidad unidad) {
        if (compareTo(0, unidad) == 0)
            return true;
        return false;
    }

    public boolean isCero() {
        if (compareTo(0) == 0)
            return true;
        return false;
    }

    public int compareTo(double numero, IUnidad unidad) {
        return compareTo(doubleValue(unidad), numero, getDelta());
    }

    /**
     * Uses the given delta instead of the configured one, and converts o into this unit without
     * extra measures.
     */
    public int compareTo(Medible o, double delta) {
        return compareTo(getValor(), o.doubleValue(getUnidad()), delta);
    }

    /**
     * Example: delta 0.001, v1 1.0 and v2 1.0015 give dif -0.0015, not below 0.001, so the result
     * is -1. With delta 0, Double.compare orders -0.0 below 0.0 and NaN above every other value.
     */
    private static int compareTo(double v1, double v2, double delta) {
        if (delta == 0) {
            return Double.compare(v1, v2);
        }
        double dif = v1 - v2;
        return Math.abs(dif) < delta ? 0 : dif < 0 ? -1 : 1;
    }

    public int compareTo(double numero) {
        return compareTo(getValor(), numero, getDelta());
    }

    /**Devuelve el delta local si existe, si no el delta general*/
    private double getDelta() {
        return deltaLocal!=null?deltaLocal:delta;
    }

    public double getValorConPrecision() {
        return precisa(getValor(), getPrecision());
    }

    public double getValorConPrecision(int precision) {
        return precisa(getValor(), precision);
    }

    public double doubleValueConPrecision(IUnidad unit) {
        return doubleValueConPrecision(unit, getPrecision());
    }

    /**
     * Precision 0 returns the converted value unrounded rather than rounding it to a whole number.
     */
    public double doubleValueConPrecision(IUnidad unit, int precision) {
        return precision == 0 ? doubleValue(unit)
                : precisa(doubleValue(unit), precision);
    }

    public double doubleValueConPrecision(IUnidad unit, Medible... medibles) {
        return doubleValueConPrecision(unit, getPrecision(), medibles);
    }

    public double doubleValueConPrecision(IUnidad unit, int precision,
                                          Medible... medibles) {
        return precision == 0 ? doubleValue(unit, medibles)
                : precisa(doubleValue(unit, medibles), precision);
    }

    public Medible convierte(IUnidad unit) {
        return conversion(unit, null);
    }

    public Medible convierte(IUnidad unit, Medible... medibles) {
        return conversion(unit, medibles);
    }

    /**
     * Mutable wrapper around a long whose equality and hash use only that number.
     */
    public static class Id implements Serializable {
        private static final long serialVersionUID = 1082826863852628155L;

        public long id;

        public Id() {
        }

        public Id(String s) {
            id = Long.parseLong(s);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (!(o instanceof Id))
                return false;

            Id id2 = (Id) o;

            if (id != id2.id)
                return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result;
            result = 0;
            // The cast keeps only the low 32 bits, so ids that differ only above them share a
            // hash.
            result = 29 * result + (int) id;
            return result;
        }

        @Override
        public String toString() {
            StringBuffer buffer = new StringBuffer();
            buffer.append(id);
            return buffer.toString();
        }

    }

    /**
     * Overwrites the single shared modelId and returns it, so every call returns the same object
     * and a previously returned Id now holds the new number.
     */
    public static Id newId(long id) {
        modelId.id = id;

        return modelId;
    }

    public double doubleValue(String unit) {
        return doubleValue(getUnidad(unit));
    }

    public double doubleValueConPrecision(String unit) {
        return doubleValueConPrecision(getUnidad(unit));
    }

    public double doubleValueConPrecision(String unit, int precision) {
        return doubleValueConPrecision(getUnidad(unit), precision);
    }

    public double doubleValue(String unit, Medible... medibles) {
        return doubleValue(getUnidad(unit), medibles);
    }

    public double doubleValueConPrecision(String unit, Medible... medibles) {
        return doubleValueConPrecision(getUnidad(unit), medibles);
    }

    public double doubleValueConPrecision(String unit, int precision,
                                          Medible... medibles) {
        return doubleValueConPrecision(getUnidad(unit), precision, medibles);
    }

    /**
     * Resolves by unit name through SistemaUnidades, not by symbol.
     */
    public IUnidad getUnidad(String unit) {
        return SistemaUnidades.getUnidad(unit);
    }

    public double getValor(String unit) {
        return doubleValue(getUnidad(unit));
    }

    public double getValorConPrecision(String unit) {
        return doubleValueConPrecision(getUnidad(unit));
    }

    public double getValorConPrecision(String unit, int precision) {
        return doubleValueConPrecision(getUnidad(unit), precision);
    }

    public double getValor(String unit, Medible... medibles) {
        return doubleValue(getUnidad(unit), medibles);
    }

    public double getValorConPrecision(String unit, Medible... medibles) {
        return doubleValueConPrecision(getUnidad(unit), medibles);
    }

    public double getValorConPrecision(String unit, int precision,
                                       Medible... medibles) {
        return doubleValueConPrecision(getUnidad(unit), precision, medibles);
    }

    public Medible conversion(String unit) {
        return conversion(getUnidad(unit));
    }

    public String getSimbolo() {
        return getUnidad().getSimbolo();
    }

    /**
     * Works on a clone, so this measure is unchanged and the local precision is kept; a divisor of
     * 0 gives infinity or NaN by double arithmetic, not an exception.
     */
    public Medible dividePor(double divisor) {
        Medible resultado = clona();
        resultado.setValor(resultado.getValor() / divisor);
        return resultado;
    }

    public void dividir(double divisor) {
        setValor(getValor() / divisor);
    }

    public Medible multiplicaPor(double factor) {
        Medible resultado = clona();
        resultado.setValor(resultado.getValor() * factor);
        return resultado;
    }

    public void multiplicar(double factor) {
        setValor(getValor() * factor);
    }

}
