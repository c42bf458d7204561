package com.draranix.medidas.magnitudes;

import com.draranix.medidas.unidades.IUnidad;

/**
 * Interfaz constituida por magnitudes. Una magnitud es una referencia
 * a un tipo de unidad.
 */
public interface IMagnitud {


    /**
     * Nombre de la magnitud temperatura.
     */
    public static final String TEMPERATURA = "Temperatura";

    /**
     * Devuelve la unidad de referencia.
     *
     * @return the unidadReferencia
     */
    public IUnidad getUnidadReferencia();

    /**
     * Devuelve el nombre de la magnitud.
     *
     * @return the nombre
     */
    public String getNombre();

    /**
     * Indica si esta magnitud está contenida en el array.
     * @param magnitudes Un array de magnitudes para evaluar si esta magnitud es
     *                   una de ellas.
     * @return <code>true</code> si la magnitud es alguna del array.
     */
    public boolean contenidoEn(IMagnitud[] magnitudes);

    /**
     * Clears the unit of reference.
     */
    public void clearUnidadReferencia();
}
