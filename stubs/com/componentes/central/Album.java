package com.componentes.central;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Stand-in for the host IDE's Album (the host is not part of GT): a gallery that gives the SWT
 * image at a path on its owner class's classpath, loaded once per path.
 */
public class Album {
    private final Class<?> duenio;
    private final Map<String, Image> imagenes = new HashMap<String, Image>();

    public Album(String [] nombres, String plugin, Class<?> duenio){
        this.duenio = duenio;
    }

    public Album getInstancia(){
        return this;
    }

    public Image getImagen(String ruta){
        Image imagen = imagenes.get(ruta);
        if (imagen == null){
            imagen = new Image(Display.getDefault(), duenio.getClassLoader().getResourceAsStream(ruta));
            imagenes.put(ruta, imagen);
        }
        return imagen;
    }
}
