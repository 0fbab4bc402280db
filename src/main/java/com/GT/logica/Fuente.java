package com.GT.logica;

import java.io.Serializable;

/**
 * Archivo: Fuente.java 
 * Responsabilidad: guarda las propiedades de una fuente tipográfica
 * (nombre, altura y estilo); puede ser persistida como serialización.
 */

public class Fuente implements Serializable{
    /**
     * A fixed value keeps earlier serialized instances readable while the fields stay compatible.
     */
    static final long serialVersionUID = 1705197201;
    public String nombre; 
    public int altura, estilo;

    public Fuente(String nombre, int altura, int estilo){
        this.nombre = nombre;
        this.altura = altura;
        this.estilo = estilo;
    }
}
