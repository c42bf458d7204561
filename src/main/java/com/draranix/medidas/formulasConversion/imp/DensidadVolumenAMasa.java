/*
 * Computes a mass from a density measure and a volume measure by multiplying them. Each input is
 * read in its unit's reference unit, and the product is divided by the output unit's conversion
 * factor before being wrapped in a new measure. The static block builds the only instance, which
 * registers itself with the shared formula registry when the class initialises.
 */
package com.draranix.medidas.formulasConversion.imp;

import com.draranix.assertables.Assert;
import com.draranix.medidas.Medible;
import com.draranix.medidas.Medida;
import com.draranix.medidas.imp.Magnitud;
import com.draranix.medidas.magnitudes.IMagnitud;
import com.draranix.medidas.unidades.IUnidad;
import com.draranix.util.Util;

/**
 * m(Kg) = d(kg/l) x v(l)    
 *
 */
public class DensidadVolumenAMasa extends FormulaConversion {
	
	private static final IMagnitud[] MAGNITUDES_ENTRADA;
	
	static {
		new DensidadVolumenAMasa();
		MAGNITUDES_ENTRADA = new IMagnitud[] { Magnitud.DENSIDAD, Magnitud.VOLUMEN };
	}
	
	private DensidadVolumenAMasa() {}

	@Override
	public Medible ejecuta(Medible... entrada) {
		return ejecuta(Magnitud.MASA.getUnidadReferencia(), entrada);
		
	}

	@Override
	public Medible ejecuta(IUnidad unidadSalida, Medible... entrada) {

		Assert.precondition( unidadSalida != null,
				Util.getCurrentMethodInvocation(this), "unidad es null");
		
		// Passes only for output magnitude MASA with exactly one DENSIDAD and one VOLUMEN input,
		// in either order.
		Assert.precondition(
                isMatch(unidadSalida.getMagnitud(), entrada) && entrada != null && entrada.length == 2,
                Util.getCurrentMethodInvocation(this),
                "medidas de entrada o unidad de salida no coherente con esta formula");
		
		Medible densidad = getMedidaDensidad(entrada);
		Medible volumen = getMedidaVolumen(entrada);

		// CONVERTIR A UNIDADES DE REFERENCIA
		Assert.precondition(densidad != null,
                Util.getCurrentMethodInvocation(this),
                "no hay medida de densidad");
		
		Assert.precondition(volumen != null,
                Util.getCurrentMethodInvocation(this),
                "no hay medida de volumen");
		
		double densidadDouble = densidad.doubleValue(densidad.getUnidad().getUnidadReferencia());
		double volumenDouble = volumen.doubleValue(volumen.getUnidad().getUnidadReferencia());
		
		// Example: density 2 and volume 5, both in reference units, give 10; an output unit with
		// factor 1000 would then receive 0.01.
		double masaDouble = densidadDouble * volumenDouble;
		
		// m(Kg) = d(kg/l) x v(l)
		return new Medida( masaDouble / unidadSalida.getFactorConversion(), unidadSalida);
		// pasa a unidad de referencia y luego a la unidad de salida
	}

	/**
	 * Returns the first input whose unit has magnitude DENSIDAD, or null; the precondition below
	 * turns null into a failure.
	 */
	private static Medible getMedidaDensidad(Medible[] entrada) {
		for (Medible medida : entrada) {
			if (medida.getUnidad().getMagnitud().equals(Magnitud.DENSIDAD))
				return medida;
		}
		return null;
	}

	private static Medible getMedidaVolumen(Medible[] entrada) {
		for (Medible medida : entrada) {
			if (medida.getUnidad().getMagnitud().equals(Magnitud.VOLUMEN))
				return medida;
		}
		return null;
	}

	@Override
	public IMagnitud getMagnitudSalida() {
		return Magnitud.MASA;
	}

	@Override
	public IMagnitud[] getMagnitudesEntrada() {
		return MAGNITUDES_ENTRADA;
	}
}
