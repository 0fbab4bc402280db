/*
 * Keeps each value exactly as set and returns it unchanged from the matching getter.
 */
package com.aia.logica.componentes;

import org.eclipse.swt.graphics.Image;

/**
 * Stand-in for the host IDE's Licencia (the host is not part of GT): keeps what it is given.
 */
public class Licencia {
    private String icono, condiciones, nombre, proveedor, tipo;
    private Image imagen;

    public void setIcono(String icono){ this.icono = icono; }
    public void setImagen(Image imagen){ this.imagen = imagen; }
    public void setCondiciones(String condiciones){ this.condiciones = condiciones; }
    public void setNombre(String nombre){ this.nombre = nombre; }
    public void setProveedor(String proveedor){ this.proveedor = proveedor; }
    public void setTipo(String tipo){ this.tipo = tipo; }

    public String getIcono(){ return icono; }
    public Image getImagen(){ return imagen; }
    public String getCondiciones(){ return condiciones; }
    public String getNombre(){ return nombre; }
    public String getProveedor(){ return proveedor; }
    public String getTipo(){ return tipo; }
}
