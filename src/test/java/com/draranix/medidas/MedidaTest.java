/*
 * Exercises measures through SistemaUnidades: creation and copies, conversion inside one
 * magnitude, arithmetic, comparison under global and per-measure precision, and ids with Java
 * serialization. Some operations return new measures while others change the receiver, and the
 * tests check both. Precision set through Medida is shared state that outlives a test, so it is
 * reset after each one.
 */
package com.draranix.medidas;

import com.draranix.medidas.imp.Unidad;
import com.draranix.medidas.unidades.IUnidad;
import org.junit.After;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import static org.junit.Assert.*;

public class MedidaTest {

    private static final IUnidad METRO = SistemaUnidades.getUnidad(IUnidad.METRO);

    @After
    public void restauraPrecision() {
        // Without this reset, a test that sets 3 or 1 decimals would make exact comparisons in
        // later tests pass or fail by accident.
        Medida.definePrecision(0);
    }

    private static Medible medida(double valor, String unidad) {
        return SistemaUnidades.creaMedida(valor, unidad);
    }

    @Test
    public void creaMedidas() {
        Medible dos = SistemaUnidades.creaMedida(2, METRO);
        assertEquals(dos, medida(2, "m"));
        Medible copia = SistemaUnidades.creaMedida(dos);
        assertEquals(dos, copia);
        assertEquals(dos, dos.clona());
        assertEquals(medida(3, "m"), dos.crea(3));
        assertEquals(medida(3, "km"), dos.crea(3, SistemaUnidades.getUnidad("km")));

        // An unknown unit name gives no unit, and creating the measure fails with a message in the
        // "place: text" form that Assert.precondition builds.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> medida(1, "no existe"));
        assertTrue(e.getMessage(), e.getMessage().contains("Medida.<init>: unidad es null"));
        assertThrows(IllegalArgumentException.class, () -> SistemaUnidades.creaMedida(1, (IUnidad) null));
    }

    @Test
    public void convierteEnLaMismaMagnitud() {
        Medible dosKm = medida(2, "km");
        assertEquals(2000.0, dosKm.doubleValue(METRO), 0);
        assertEquals(200000.0, dosKm.getValor("cm"), 1e-9);
        assertEquals(medida(2000, "m"), dosKm.conversion(METRO));
        assertEquals(medida(2000, "m"), dosKm.convierte(METRO));
        assertEquals(medida(2000000, "mm"), dosKm.conversion("mm"));
        // 2 km is about 1.2427 mi, so rounding to 3 decimals gives 1.243 and rounding to 2 gives
        // 1.24.
        assertEquals(1.243, dosKm.getValorConPrecision("mi", 3), 0);
        assertEquals(1.24, dosKm.doubleValueConPrecision(SistemaUnidades.getUnidad("mi"), 2), 0);
        assertEquals(2.0, dosKm.getValor("km"), 0);

        Medible veinteGrados = medida(20, "ºC");
        assertEquals(20.0, veinteGrados.getValor("ºC"), 0);
        // Even ºC to ºF is refused, with IllegalStateException and the same message form used
        // between kg and l.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> veinteGrados.getValor("ºF"));
        assertEquals("unidades 'Grado Centigrado' y 'Grado Fahrenheit' son incompatibles", e.getMessage());
        e = assertThrows(IllegalStateException.class, () -> medida(1, "kg").getValor("l"));
        assertEquals("unidades 'Kilogramo' y 'Litro' son incompatibles", e.getMessage());
    }

    @Test
    public void aritmetica() {
        Medible dosKm = medida(2, "km");
        assertEquals(medida(2.3, "km"), dosKm.suma(medida(300, "m")));
        assertEquals(medida(1.7, "km"), dosKm.resta(medida(300, "m")));
        // The density turns the added mass into a volume: 1 kg at 0.5 kg/l is 2 l, so 2 l + 2 l =
        // 4 l. Below, 500 g is 1 l, which leaves 1 l.
        assertEquals(medida(4, "l"), medida(2, "l").suma(medida(1, "kg"), medida(0.5, "kg/l")));
        assertEquals(medida(1, "l"), medida(2, "l").resta(medida(500, "g"), medida(0.5, "kg/l")));
        assertEquals(medida(-2, "km"), dosKm.menos());
        assertEquals(dosKm, dosKm.menos().abs());
        assertEquals(dosKm, dosKm.abs());
        assertEquals(medida(6, "km"), dosKm.multiplicaPor(3));
        assertEquals(medida(0.5, "km"), dosKm.dividePor(4));
        // suma, resta, menos, abs, multiplicaPor and dividePor all returned new measures, because
        // dosKm is still 2 km.
        assertEquals(medida(2, "km"), dosKm);

        // acumula, multiplicar, dividir and descuenta change the receiver: 1 m + 50 cm = 1.5 m,
        // then ×4 = 6 m, then ÷2 = 3 m, then −100 cm = 2 m.
        Medible acumulado = medida(1, "m");
        acumulado.acumula(medida(50, "cm"));
        acumulado.multiplicar(4);
        acumulado.dividir(2);
        assertEquals(3.0, acumulado.getValor(), 1e-12);
        acumulado.descuenta(medida(100, "cm"));
        assertEquals(2.0, acumulado.getValor(), 1e-12);
        acumulado.setValor(1.0004);
        Medida.definePrecision(3);
        acumulado.descuenta(medida(1, "m"));
        // A delta of 0 means 1.0004 m − 1 m must come out as exactly 0 once 3 decimals are in
        // force.
        assertEquals(0.0, acumulado.getValor(), 0);
    }

    @Test
    public void comparaConPrecision() {
        Medible unMetro = medida(1, "m");
        Medible casiUnMetro = medida(1.0004, "m");
        assertEquals(1, medida(1, "km").compareTo(medida(999, "m")));
        // At the reset precision 1 m is less than 1.0004 m. An explicit tolerance of 0.001 makes
        // the two compare equal.
        assertEquals(-1, unMetro.compareTo(casiUnMetro));
        assertEquals(0, unMetro.compareTo(100, SistemaUnidades.getUnidad("cm")));
        assertEquals(0, unMetro.compareTo(casiUnMetro, 0.001));
        assertFalse(unMetro.equals(casiUnMetro));
        assertFalse(medida(0.0001, "m").isCero());
        assertEquals("1.0004 m", casiUnMetro.toString());

        assertFalse(Medida.definePrecision(0));
        // setPrecision on one measure also changes how unMetro compares with casiUnMetro and how
        // casiUnMetro prints, so it acts beyond the receiver.
        assertTrue(unMetro.setPrecision(3));
        assertEquals(3, unMetro.getPrecision());
        assertTrue(unMetro.equals(casiUnMetro));
        assertEquals(0, unMetro.compareTo(1.0009));
        assertEquals(1, unMetro.compareTo(0.998));
        // 0.0004 km counts as zero at 3 decimals in km, but in metres it is 0.4 and does not.
        assertTrue(medida(0.0004, "km").isCero());
        assertFalse(medida(0.0004, "km").isCero(METRO));
        assertEquals(1.0, casiUnMetro.getValorConPrecision(), 0);
        assertEquals("1.0 m", casiUnMetro.toString());
        // setNuevaPrecision returns the previous precision, 3. At 1 decimal, 1 m and 1.04 m
        // compare equal.
        assertEquals(3, unMetro.setNuevaPrecision(1));
        assertEquals(0, unMetro.compareTo(1.04));

        // The local precision starts null. A local 4 overrides the global 1, so 1.0004 > 1.0.
        // Setting it back to null returns 4 and falls back to the global 1.
        assertNull(casiUnMetro.setPrecisionLocal(4));
        assertEquals(Integer.valueOf(4), casiUnMetro.getPrecisionLocal());
        assertEquals(1, casiUnMetro.compareTo(1.0));
        assertEquals(1.0004, casiUnMetro.getValorConPrecision(), 0);
        assertEquals(Integer.valueOf(4), casiUnMetro.setPrecisionLocal(null));
        assertEquals(0, casiUnMetro.compareTo(1.0));
    }

    @Test
    public void clavesYSerializacion() throws Exception {
        Medida medida = (Medida) medida(2.5, "km");
        // A clone gets its own id.
        assertNotEquals(medida.getId(), ((Medida) medida.clona()).getId());
        assertEquals(new Medida.Id("7"), Medida.newId(7));
        assertEquals("Metro", Unidad.newId("Metro").toString());
        assertEquals(new Unidad.Id("Metro"), Unidad.newId("Metro"));

        // A round trip through Java serialization keeps both the value and the unit.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(medida);
        Medible leida = (Medible) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(medida, leida);
        assertEquals(2500.0, leida.getValor("m"), 0);
    }
}
