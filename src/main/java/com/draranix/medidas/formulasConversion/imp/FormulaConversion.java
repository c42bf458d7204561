/*
 * Base class and shared registry for conversion formulas. Each subclass instance adds itself to
 * one static list in its constructor, and the static lookups scan that list in registration order,
 * returning the first formula that matches. Matching turns input measures into their units'
 * magnitudes, then requires the same output magnitude, the same number of inputs and every formula
 * input to be present, in any order. A formula is findable only after an instance of it has been
 * constructed.
 */
package com.draranix.medidas.formulasConversion.imp;

import com.draranix.assertables.Assert;
import com.draranix.medidas.Medible;
import com.draranix.medidas.formulasConversion.IFormulaConversion;
import com.draranix.medidas.magnitudes.IMagnitud;
import com.draranix.util.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public abstract class FormulaConversion implements IFormulaConversion {

	/**
	 * Holds every constructed formula in construction order; it is initialised before any subclass
	 * constructor runs, because creating a subclass first initialises this class.
	 */
	private static Collection<IFormulaConversion> INSTANCES = new ArrayList<IFormulaConversion>();

	protected FormulaConversion() {
		addInstancia(this);
	}

	private void addInstancia(FormulaConversion formulaConversion) {
		// The contains check keeps the same instance from being registered twice.
		if (!getInstances().contains(this))
			getInstances().add(this);
	}
	
	/**
	 * Returns null when no registered formula fits.
	 */
	public static IFormulaConversion get(IMagnitud magnitudSalida, IMagnitud... magnitudesEntrada) {
		for (IFormulaConversion formula : getInstances()) {
			if (formula.isMatch(magnitudSalida, magnitudesEntrada))
				return formula;
		}
		return null;
	}
	
	public static IFormulaConversion get(IMagnitud magnitudSalida, Medible... medidasEntrada) {
		for (IFormulaConversion formula : getInstances()) {
			if (formula.isMatch(magnitudSalida, medidasEntrada))
				return formula;
		}
		return null;
	}
	
	public static IFormulaConversion match(IMagnitud magnitudSalida, Medible... medidasEntrada) {
		for (IFormulaConversion formula : getInstances()) {
			if (formula.isMatch(magnitudSalida, medidasEntrada))
				return formula;
		}
		return null;
	}
	
	/**
	 * Read-only view over the live list, so later registrations show through.
	 */
	public static Collection<IFormulaConversion> getFormulasConversion() {
		return Collections.unmodifiableCollection(getInstances());
	}
	
	private Collection<IFormulaConversion> getInstancias() {
		return getInstances();
	}
	
	private static Collection<IFormulaConversion> getInstances() {
		if (INSTANCES == null)
			INSTANCES = new ArrayList<IFormulaConversion>();
		return INSTANCES;
	}
	
	@Override
	public boolean isMatch(IMagnitud magnitudSalida, Medible... medidasEntrada) {
		if (medidasEntrada == null)
			return false;
		
		IMagnitud[] magnitudesEntrada = new IMagnitud[medidasEntrada.length];
		
		for (int i = 0; i < medidasEntrada.length; i++) {
			Medible medida = medidasEntrada[i]; 
			// A null element fails this precondition rather than being skipped.
			Assert.precondition( medida != null,
					Util.getCurrentMethodInvocation(this), "Una (o mas) de las medidas de entrada es null");
			magnitudesEntrada[i] = medida.getUnidad().getMagnitud();
		}
	
		return isMatch(magnitudSalida, magnitudesEntrada);
	}
	
	
	@Override
	public boolean isMatch(IMagnitud magnitudSalida, IMagnitud... magnitudesEntrada) {
		if (magnitudSalida == null || !magnitudSalida.equals(getMagnitudSalida()))
				return false;
		return igualMagnitudesEntrada(magnitudesEntrada);
	}
	
	/**
	 * Example: formula inputs {DENSIDAD, MASA} match {MASA, DENSIDAD}, but not {DENSIDAD,
	 * DENSIDAD}, where the count fits but MASA is absent.
	 */
	private boolean igualMagnitudesEntrada(IMagnitud[] magnitudesEntrada) {
		IMagnitud[] magnitudesEntradaFormula = getMagnitudesEntrada();
		// no coinciden el numero de entradas
		if (magnitudesEntradaFormula.length != magnitudesEntrada.length)
			return false;
		// esta formula tiene todas las entradas
		for (IMagnitud magnitud : magnitudesEntradaFormula) {
			if ( ! magnitud.contenidoEn(magnitudesEntrada))
				return false;
		}
		return true;
	}
	
}
