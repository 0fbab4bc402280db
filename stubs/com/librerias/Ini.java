package com.librerias;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Stand-in for the host IDE's Ini (the host is not part of GT): gives a plug-in's language bundle.
 */
public class Ini {

    public static ResourceBundle getRecursoDelIdioma(String nombre, Class<?> clase){
        return ResourceBundle.getBundle(nombre, Locale.getDefault(), clase.getClassLoader());
    }
}
