/*
 * Runs a window as the host would: fills a LicenciaGT descripcion and prints its licence, loads
 * the saved compiler and libraries into a tree, and rebuilds the explorer menu on each menu
 * request.
 */
package com.gui;

import com.GT.LicenciaGT;
import com.GT.presentacion.AExplorador;
import com.aia.logica.componentes.Licencia;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;

/**
 * Example that plays the host IDE's part (the host is not part of GT): it opens the explorer
 * window and loads the plug-in's licence, compiler and libraries into it.
 */
public class Anfitrion {

    public static void main(String [] args){
        Display display = new Display();
        Shell shell = new Shell(display);
        shell.setLayout(new FillLayout());
        final Tree arbol = new Tree(shell, SWT.BORDER);
        new File("complementos/recursos").mkdirs();
        MarcoGrafico.motor = new MarcoGrafico();

        LicenciaGT licenciador = new LicenciaGT();
        licenciador.descripcion.icono       = LicenciaGT.RUTA_BASE_GT + "compilador/ambiente.png";
        licenciador.descripcion.condiciones = "Condiciones_GT";
        licenciador.descripcion.nombre      = "Nombre_GT";
        licenciador.descripcion.proveedor   = "GT";
        licenciador.descripcion.tipo        = "Tipo_GT";
        Licencia licencia = licenciador.getLicencia();
        shell.setText(licencia.getNombre());
        System.out.println(licencia.getNombre() + " (" + licencia.getTipo() + "), " + licencia.getProveedor()
            + ", " + licencia.getIcono() + ": " + licencia.getCondiciones());

        final String [] COMPILADOR_JRE = {null};
        final List<String> LIBRERIAS = new ArrayList<String>();
        AExplorador.ubicarBinCompilador(false, arbol, COMPILADOR_JRE);
        AExplorador.adicionarLibreria(false, arbol, LIBRERIAS);
        arbol.addListener(SWT.MenuDetect, e -> arbol.setMenu(new AExplorador().crearMenu(shell, arbol, COMPILADOR_JRE, LIBRERIAS)));

        shell.setSize(500, 350);
        shell.open();
        while (!shell.isDisposed())
            if (!display.readAndDispatch())
                display.sleep();
        display.dispose();
    }
}
