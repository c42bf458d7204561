/*
 * Tests conversions between magnitudes that need a third measure, here mass and volume through a
 * density, along with the formula lookup behind them. The second test checks that a conversion
 * with no matching formula throws and is written to the error stream when a log level is set.
 */
package com.draranix.medidas.formulasConversion.imp;

import com.draranix.medidas.Medible;
import com.draranix.medidas.SistemaUnidades;
import com.draranix.medidas.formulasConversion.IFormulaConversion;
import com.draranix.medidas.unidades.IUnidad;
import com.draranix.util.loggers.Logger;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.Assert.*;

public class FormulaConversionTest {

    private static final IUnidad LITRO = SistemaUnidades.getUnidad(IUnidad.LITRO);

    @Test
    public void convierteMasaYVolumenConDensidad() {
        Medible masa = SistemaUnidades.creaMedida(2, "kg");
        Medible densidad = SistemaUnidades.creaMedida(0.5, "kg/l");
        // 2 kg / 0.5 kg/l = 4 l = 4000 ml, and the other way 4 l × 0.5 kg/l = 2 kg, whether read
        // directly or after converting to t.
        assertEquals(SistemaUnidades.creaMedida(4, "l"), masa.conversion(LITRO, densidad));
        assertEquals(4000.0, masa.getValor("ml", densidad), 1e-9);
        assertEquals(2.0, SistemaUnidades.creaMedida(4, "l").getValor("kg", densidad), 1e-12);
        assertEquals(2.0, SistemaUnidades.creaMedida(4, "l").convierte(SistemaUnidades.getUnidad("t"), densidad)
                .getValor("kg"), 1e-12);

        assertFalse(masa.getUnidad().isCompatible(LITRO));
        assertTrue(masa.getUnidad().isCompatible(LITRO, densidad));
        // A density makes mass compatible with litres but not with metres.
        assertFalse(masa.getUnidad().isCompatible(SistemaUnidades.getUnidad("m"), densidad));

        IFormulaConversion formula = FormulaConversion.get(SistemaUnidades.VOLUMEN, masa, densidad);
        // The formula is found the same way whichever order the data measures come in, or when
        // given as magnitudes. With the density missing, none matches. Two formulas are
        // registered.
        assertSame(formula, FormulaConversion.match(SistemaUnidades.VOLUMEN, densidad, masa));
        assertSame(formula, FormulaConversion.get(SistemaUnidades.VOLUMEN, SistemaUnidades.DENSIDAD, SistemaUnidades.MASA));
        assertNull(FormulaConversion.get(SistemaUnidades.VOLUMEN, masa));
        assertEquals(2, FormulaConversion.getFormulasConversion().size());
        assertEquals(SistemaUnidades.creaMedida(4, "l"), formula.ejecuta(masa, densidad));

        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> masa.getValor("l", SistemaUnidades.creaMedida(0, "lb/gal")));
        // A density of zero is refused, with IllegalArgumentException.
        assertTrue(e.getMessage(), e.getMessage().contains("densidad cero"));
    }

    @Test
    public void sinFormulaSeTrazaANivel10() {
        PrintStream errorPrevio = System.err;
        ByteArrayOutputStream traza = new ByteArrayOutputStream();
        // Both System.err and the level property are process-wide, so the finally block restores
        // them whether or not the assertion passes.
        System.setErr(new PrintStream(traza, true));
        System.setProperty(Logger.PROPIEDAD_NIVEL, "10");
        try {
            assertThrows(IllegalStateException.class, () -> SistemaUnidades.creaMedida(2, "kg")
                    .conversion(LITRO, SistemaUnidades.creaMedida(1, "m")));
        } finally {
            System.clearProperty(Logger.PROPIEDAD_NIVEL);
            System.setErr(errorPrevio);
        }
        // The trace names the target unit and lists each data measure on its own indented line.
        assertTrue(traza.toString(), traza.toString().contains("Medida: se quiere pasar a Litro. Datos:\n   2.0 kg\n   1.0 m"));
    }
}
