/*
 * Walks through the measure library from start to finish. It looks up units by name and by symbol,
 * builds measures and converts them within one magnitude. It also converts a mass to a volume
 * through a density, adds measures given in different units, and compares measures before and
 * after the global precision is set to three decimals.
 */
import com.draranix.medidas.Medible;
import com.draranix.medidas.Medida;
import com.draranix.medidas.SistemaUnidades;
import com.draranix.medidas.unidades.IUnidad;

/** Ejemplo de uso de la librería medidas. */
public class Ejemplo {
    public static void main(String[] args) {
        IUnidad kilometro = SistemaUnidades.getUnidad(IUnidad.KILOMETRO);
        IUnidad litro = SistemaUnidades.getUnidad("l");
        System.out.println("Unidades: " + kilometro + ", " + litro);

        Medible distancia = SistemaUnidades.creaMedida(2.5, kilometro);
        System.out.println(distancia + " = " + distancia.getValor("m") + " m");

        Medible masa = SistemaUnidades.creaMedida(2, "kg");
        Medible densidad = SistemaUnidades.creaMedida(0.8, "kg/l");
        // Mass and litres are not directly compatible, so the density supplies the factor: 2 kg at
        // 0.8 kg/l gives 2.5 l.
        System.out.println(masa + " a " + densidad + " = " + masa.conversion(litro, densidad));

        Medible suma = distancia.suma(SistemaUnidades.creaMedida(300, "m"));
        System.out.println(distancia + " + 300 m = " + suma);

        Medible casiIgual = SistemaUnidades.creaMedida(2.8004, "km");
        System.out.print(suma + " igual a " + casiIgual + " exacto: " + suma.equals(casiIgual));
        // The precision is global, so the same equals call can answer differently: 2.8 km and
        // 2.8004 km differ exactly but agree at 3 decimals.
        Medida.definePrecision(3);
        System.out.println(", con 3 decimales: " + suma.equals(casiIgual));
    }
}
