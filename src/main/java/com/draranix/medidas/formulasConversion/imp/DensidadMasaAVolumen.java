/*
 * Computes a volume from a density measure and a mass measure by dividing mass by density. Both
 * inputs are first read in their units' reference units, and the quotient is divided by the output
 * unit's conversion factor. The static block builds the only instance, which joins the shared
 * formula registry when the class initialises, so registry lookups for volume from density and
 * mass can then find it.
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
 * m(Kg) = d(kg/l) x v(l)    ==>  v(l) = m(Kg) / d(kg/l)
 *
 */
public class DensidadMasaAVolumen extends FormulaConversion {

	private static final IMagnitud[] MAGNITUDES_ENTRADA;
	
	static {
		// The constructor registers the instance with the registry and does not read
		// MAGNITUDES_ENTRADA, so building it before that field is assigned works.
		new DensidadMasaAVolumen();
		MAGNITUDES_ENTRADA = new IMagnitud[] { Magnitud.DENSIDAD, Magnitud.MASA };
	}
	
	private DensidadMasaAVolumen() {
	}

	@Override
	public Medible ejecuta(Medible... entrada) {
		return ejecuta(Magnitud.VOLUMEN.getUnidadReferencia(), entrada);
		
	}

	@Override
	public Medible ejecuta(IUnidad unidadSalida, Medible... entrada) {

		Assert.precondition(unidadSalida != null,
				Util.getCurrentMethodInvocation(this), "unidad es null");
		
		// isMatch requires output magnitude VOLUMEN and inputs that are exactly one DENSIDAD and
		// one MASA in either order; a null array makes isMatch return false, so this check fails.
		Assert.precondition(
                isMatch(unidadSalida.getMagnitud(), entrada) && entrada != null && entrada.length == 2,
                Util.getCurrentMethodInvocation(this),
                "medidas de entrada o unidad de salida no coherente con esta formula");
		
		Medible densidad = getMedidaDensidad(entrada);
		Medible masa = getMedidaMasa(entrada);

		// CONVERTIR A UNIDADES DE REFERENCIA 
		Assert.precondition(densidad != null,
                Util.getCurrentMethodInvocation(this),
                "no hay medida de densidad");
		Assert.precondition(masa != null,
                Util.getCurrentMethodInvocation(this),
                "no hay medida de masa");
		
		double densidadDouble = densidad.doubleValue( densidad.getUnidad().getUnidadReferencia() );
		double masaDouble = masa.doubleValue( masa.getUnidad().getUnidadReferencia() );
		
		Assert.precondition(densidadDouble != 0,
                Util.getCurrentMethodInvocation(this),
                "densidad cero");
		
		// Example: mass 10 over density 2, both in reference units, gives 5; an output unit whose
		// factor is 0.001 would then receive 5000.
		double volumenDouble = masaDouble / densidadDouble;
		
		// v = masa(Kg) / densidad(Kg/l)
		return new Medida( volumenDouble / unidadSalida.getFactorConversion(), unidadSalida);
		// pasa a unidad de referencia y luego a la unidad de salida
	}

	private static Medible getMedidaDensidad(Medible[] entrada) {
		for (Medible medida : entrada) {
			if (medida.getUnidad().getMagnitud().equals(Magnitud.DENSIDAD))
				return medida;
		}
		return null;
	}

	private static Medible getMedidaMasa(Medible[] entrada) {
		for (Medible medida : entrada) {
			if (medida.getUnidad().getMagnitud().equals(Magnitud.MASA))
				return medida;
		}
		return null;
	}

	@Override
	public IMagnitud getMagnitudSalida() {
		return Magnitud.VOLUMEN;
	}

	@Override
	public IMagnitud[] getMagnitudesEntrada() {
		return MAGNITUDES_ENTRADA;
	}
}
