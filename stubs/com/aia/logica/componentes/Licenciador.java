package com.aia.logica.componentes;

/**
 * Stand-in for the host IDE's Licenciador (the host is not part of GT): the base of a plug-in's
 * licence, whose descripcion the host fills before it calls getLicencia().
 */
public abstract class Licenciador {

    public static class Descripcion {
        public String icono, condiciones, nombre, proveedor, tipo;
    }

    public Descripcion descripcion = new Descripcion();

    public abstract Licencia getLicencia();
}
