package com.gui.presentacion.marcoGrafico;

import java.util.List;

import org.eclipse.swt.widgets.Tree;

/**
 * Stand-in for the host IDE's MarcoGrafico (the host is not part of GT): its motor, null until the
 * host sets it, takes the explorer's environment; here it prints the compiler and the libraries.
 */
public class MarcoGrafico {

    public static MarcoGrafico motor;

    public void presonalizarAmbiente(Tree arbol, String [] COMPILADOR_JRE, List<String> LIBRERIAS){
        System.out.println("Compilador: " + COMPILADOR_JRE[0]);
        System.out.println("Librerías: " + LIBRERIAS);
    }
}
