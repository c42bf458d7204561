/*
 * Contract for a formula that computes a measure of one output magnitude from input measures, and
 * reports whether given input and output magnitudes fit it.
 */
package com.draranix.medidas.formulasConversion;

import com.draranix.medidas.Medible;
import com.draranix.medidas.magnitudes.IMagnitud;
import com.draranix.medidas.unidades.IUnidad;

public interface IFormulaConversion {

	Medible ejecuta(Medible... entrada);
	Medible ejecuta(IUnidad unidad, Medible... entrada);

	boolean isMatch(IMagnitud tipoSalida, Medible... entrada);
	boolean isMatch(IMagnitud tipoSalida, IMagnitud... tiposEntrada);

	IMagnitud getMagnitudSalida();
	IMagnitud[] getMagnitudesEntrada();

}
