/*
 * Declares a measured quantity: a double value tied to a unit, with arithmetic that either returns
 * a new measure or changes this one in place, conversion to other units, rounding to a number of
 * decimals, and comparison that can treat close values as equal. The overloads taking extra
 * Medible arguments hand them to conversion when the target unit is not directly compatible, as
 * Medida shows. The String overloads name the unit instead of passing it.
 */
package com.draranix.medidas;

import com.draranix.medidas.magnitudes.IMagnitud;
import com.draranix.medidas.unidades.IUnidad;

/**
 * Comparable over Object, so compareTo receives any object; Medida casts it to Medible and throws
 * on other types.
 */
public interface Medible extends Comparable <Object>{
	public double getValor();
	public double getValorConPrecision();
	public double getValorConPrecision(int precision);
	public IUnidad getUnidad();
	/**
	 * suma and resta return a new measure, while acumula and descuenta change this one.
	 */
	public Medible suma(Medible medida);
	public Medible suma(Medible medida,Medible...medibles);
	public void acumula(Medible medida);
	public void acumula(Medible medida,Medible...medibles);
	public Medible menos();
	public Medible resta(Medible medida); 
	public Medible resta(Medible medida,Medible...medibles); 
	public void descuenta(Medible medida);
	public void descuenta(Medible medida,Medible...medibles); 
	public void setValor(double valor);
	public double doubleValue(IUnidad unidad);
	public double doubleValueConPrecision(IUnidad unidad);
	public double doubleValueConPrecision(IUnidad unidad,int precision);
	public double doubleValue(IUnidad unidad, Medible... medibles);
	public double doubleValueConPrecision(IUnidad unidad, Medible... medibles);
	public double doubleValueConPrecision(IUnidad unidad,int precision, Medible... medibles);
	/**
	 * In Medida, conversion and convierte do the same work; both return a new measure in the
	 * target unit.
	 */
	public Medible conversion(IUnidad unidad);
	public Medible conversion(String unit);
	public Medible convierte(IUnidad unidad);
	public Medible conversion(IUnidad unidad,Medible... medibles);
	public Medible convierte(IUnidad unidad,Medible... medibles);
	public Medible clona();
	public Medible crea(double valor, IUnidad unidad);
	public Medible crea(double valor);
	public Medible abs();
	/**
	 * delete only sets a flag that isDeleted reports.
	 */
	public void delete();
	public boolean isDeleted();
	public IMagnitud getMagnitud();
	public int getPrecision();
	public Integer getPrecisionLocal();
	/**
	 * Despite being an instance method, in Medida this changes the precision shared by every
	 * measure without a local one.
	 */
	public boolean setPrecision(int precision);
	public int setNuevaPrecision(int nuevaPrecision);
	public boolean isCero(IUnidad unidad);
	public boolean isCero();
	public int compareTo(double numero, IUnidad unidad);
	public int compareTo(double numero);
	public int compareTo(Medible o, double delta);
	public double doubleValue(String unit);
	public double doubleValueConPrecision(String unit);
	public double doubleValueConPrecision(String unit, int precision);
	public double doubleValue(String unit, Medible... medibles);
	public double doubleValueConPrecision(String unit, Medible... medibles);
	public double doubleValueConPrecision(String unit, int precision,Medible... medibles);
	public IUnidad getUnidad(String unit);
	public double getValor(String unit);
	public double getValorConPrecision(String unit);
	public double getValorConPrecision(String unit, int precision);
	public double getValor(String unit, Medible... medibles);
	public double getValorConPrecision(String unit, Medible... medibles);
	public double getValorConPrecision(String unit,int precision, Medible... medibles);
	/**
	 * Returns the previous local precision, null when there was none; null clears the per-instance
	 * value so the global one applies again.
	 */
	public Integer setPrecisionLocal(Integer precisionLocal);
	public String getSimbolo();
	public Medible dividePor(double divisor);
	public void dividir(double divisor);
	public Medible multiplicaPor(double factor);
	public void multiplicar(double factor);
}
