/*
 * Tests the unit registry. It covers lookup by name, symbol and numeric id, and magnitudes with
 * their reference units. It also covers defining units with the different creaUnidad overloads,
 * how duplicates and unknown magnitudes are rejected, and registries kept per thread. A few
 * conversion factors are checked too. Tests in one thread share the registry, so each test's units
 * are copied before it runs and restored afterwards, and the global precision is reset.
 */
package com.draranix.medidas;

import com.draranix.medidas.magnitudes.IMagnitud;
import com.draranix.medidas.unidades.IUnidad;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import static org.junit.Assert.*;

public class SistemaUnidadesTest {

    private Collection<IUnidad> unidadesPrevias;

    @Before
    public void guardaRegistro() {
        // The copy is a separate list, so it keeps the units as they stood before the test even if
        // the test adds or clears units.
        unidadesPrevias = new ArrayList<IUnidad>(SistemaUnidades.getUnidades());
    }

    @After
    public void restauraRegistro() {
        SistemaUnidades.setUnidades(unidadesPrevias);
        Medida.definePrecision(0);
    }

    @Test
    public void buscaUnidadesPorNombreOSimbolo() {
        IUnidad kilogramo = SistemaUnidades.getUnidad(IUnidad.KILOGRAMO);
        assertEquals("kg", kilogramo.getSimbolo());
        // Lookup by name or symbol ignores case. getUnidadPorSimbolo matches only symbols, so a
        // full name gives null, and an unknown name also gives null instead of throwing.
        assertSame(kilogramo, SistemaUnidades.getUnidad("KG"));
        assertSame(kilogramo, SistemaUnidades.getUnidad("kilogramo"));
        assertEquals(IUnidad.KILOMETRO, SistemaUnidades.getUnidadPorSimbolo("KM").getNombre());
        assertNull(SistemaUnidades.getUnidadPorSimbolo(IUnidad.KILOMETRO));
        assertEquals(IUnidad.METRO, SistemaUnidades.getUnidad(5).getNombre());
        assertTrue(SistemaUnidades.getUnidades().contains(kilogramo));
        assertNull(SistemaUnidades.getUnidad("no existe"));
    }

    @Test
    public void magnitudes() {
        assertSame(SistemaUnidades.MASA, SistemaUnidades.getMagnitud("Masa"));
        assertTrue(SistemaUnidades.getMagnitudes().contains(SistemaUnidades.DENSIDAD));
        assertEquals(IUnidad.KILOGRAMO, SistemaUnidades.MASA.getUnidadReferencia().getNombre());

        // The new magnitude has no reference unit until a unit with the reference name, "Julio",
        // is created in it.
        IMagnitud energia = SistemaUnidades.creaMagnitud("Energia", "Julio");
        assertSame(energia, SistemaUnidades.getMagnitud("Energia"));
        assertNull(energia.getUnidadReferencia());
        SistemaUnidades.creaUnidad(energia, "Julio", "J", 1.0);
        assertEquals("J", energia.getUnidadReferencia().getSimbolo());

        // A second magnitude with an existing name is refused, even with a different reference
        // unit.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> SistemaUnidades.creaMagnitud("Energia", "Caloria"));
        assertTrue(e.getMessage(), e.getMessage().contains("magnitud repetida"));
    }

    @Test
    public void defineUnidades() {
        IUnidad palmo = SistemaUnidades.creaUnidad("Distancia", "Palmo", "pl", 0.21);
        assertSame(palmo, SistemaUnidades.getUnidad("pl"));
        // The factor is taken against the metre: 2.1 m / 0.21 = 10 pl.
        assertEquals(10.0, SistemaUnidades.creaMedida(2.1, "m").getValor("pl"), 1e-9);
        // Registration works without a symbol, with an explicit id, or with the magnitude object
        // itself. For example, 2 @ at 11.5 gives 23 kg, and Quintal is found by its lower-case
        // name.
        SistemaUnidades.creaUnidad("Distancia", "Legua", 5572.7, 300);
        assertEquals(300, SistemaUnidades.getUnidad(300).getId());
        SistemaUnidades.creaUnidad(SistemaUnidades.MASA, "Arroba", "@", 11.5, 301);
        assertEquals(23.0, SistemaUnidades.creaMedida(2, "@").getValor("kg"), 1e-9);
        SistemaUnidades.creaUnidad("Masa", "Quintal", 46.0);
        assertSame(SistemaUnidades.MASA, SistemaUnidades.getUnidad("quintal").getMagnitud());

        assertRechazo(IllegalStateException.class, "unidad PALMO ya existente",
                () -> SistemaUnidades.creaUnidad("Distancia", "PALMO", "p2", 0.2));
        assertRechazo(IllegalStateException.class, "unidad pl ya existente",
                () -> SistemaUnidades.creaUnidad("Distancia", "pl", 0.2));
        assertRechazo(IllegalStateException.class, "ya existe unidad con id 300",
                () -> SistemaUnidades.creaUnidad("Distancia", "Vara", "va", 0.8359, 300));
        assertRechazo(IllegalStateException.class, "no existe magnitud de nombre Nada",
                () -> SistemaUnidades.creaUnidad("Nada", "Pizca", "pz", 1.0));
        assertRechazo(IllegalArgumentException.class, "nombreMagnitud es null",
                () -> SistemaUnidades.creaUnidad((IMagnitud) null, "Pizca", "pz", 1.0, 302));
        assertNull(SistemaUnidades.getUnidad("Vara"));
        assertNull(SistemaUnidades.getUnidad("Pizca"));
    }

    private static void assertRechazo(Class<? extends RuntimeException> tipo, String mensaje, Runnable accion) {
        // The actual message becomes the assertion text, so a failure shows what was thrown.
        RuntimeException e = assertThrows(tipo, accion::run);
        assertTrue(e.getMessage(), e.getMessage().contains(mensaje));
    }

    @Test
    public void cadaHiloTieneSuRegistro() throws Throwable {
        // An assertion failing inside the other thread would not fail this test, so it is stored
        // here and rethrown after join.
        final Throwable[] fallo = new Throwable[1];
        Thread hilo = new Thread(() -> {
            try {
                SistemaUnidades.init();
                assertEquals(unidadesPrevias.size(), SistemaUnidades.getUnidades().size());
                SistemaUnidades.creaUnidad("Distancia", "Codo", "codo", 0.42);
                IUnidad metro = SistemaUnidades.getUnidad("m");

                SistemaUnidades.clear();
                assertTrue(SistemaUnidades.getUnidades().isEmpty());
                SistemaUnidades.creaUnidadesBasicas();
                // creaUnidadesBasicas after clear does not bring back the metre.
                assertNull(SistemaUnidades.getUnidad("m"));

                SistemaUnidades.setUnidades(Arrays.asList(metro));
                SistemaUnidades.addUnidades(Arrays.asList(metro, unidadesPrevias.iterator().next()));
                // Adding the metre again plus one other unit leaves 2, so the repeated unit is not
                // counted twice.
                assertEquals(2, SistemaUnidades.getUnidades().size());
            } catch (Throwable t) {
                fallo[0] = t;
            }
        });
        hilo.start();
        hilo.join();
        if (fallo[0] != null)
            throw fallo[0];
        assertNull(SistemaUnidades.getUnidad("Codo"));
        // The other thread's clear and setUnidades left this thread's metre in place.
        assertNotNull(SistemaUnidades.getUnidad("m"));
    }

    @Test
    public void unidadesYPrecisionCorregidas() {
        // Spot checks of conversion factors between decilitres and litres, feet and inches, litres
        // and cubic inches, density units, and mph and km/h.
        assertEquals(0.1, SistemaUnidades.creaMedida(1, "dl").getValor("l"), 1e-12);
        assertEquals(12.0, SistemaUnidades.creaMedida(1, "ft").getValor("in"), 1e-9);
        assertEquals(61.0237, SistemaUnidades.creaMedida(1, "l").getValor("in3"), 1e-4);
        assertEquals(1.72999, SistemaUnidades.creaMedida(1, "oz/in3").getValor("kg/l"), 1e-5);
        assertEquals(1.609344, SistemaUnidades.creaMedida(1, "mph").getValor("km/h"), 1e-4);

        IUnidad lumen = SistemaUnidades.getUnidadPorSimbolo("lm");
        assertEquals(IUnidad.LUMEN, lumen.getNombre());
        assertSame(lumen, SistemaUnidades.getUnidad(IUnidad.LUMEN));
        assertEquals("cd", SistemaUnidades.getUnidad(IUnidad.CANDELA).getSimbolo());
        // The reference unit of the lumen's magnitude belongs to that same magnitude.
        assertSame(lumen.getMagnitud(), lumen.getMagnitud().getUnidadReferencia().getMagnitud());

        Medible original = SistemaUnidades.creaMedida(1.0, "m");
        // The copy made by multiplicaPor has no local precision, so like the original it follows
        // the global 3 decimals set below.
        Medible copia = original.multiplicaPor(1);
        assertNull(copia.getPrecisionLocal());
        Medida.definePrecision(3);
        assertTrue(original.equals(SistemaUnidades.creaMedida(1.0004, "m")));
        assertTrue(copia.equals(SistemaUnidades.creaMedida(1.0004, "m")));
    }
}
