/*
 * Keeps an SWT tree showing the Java compiler location and the user's library paths, and builds
 * the pop-up menu that changes them. State is shared through objects the caller passes in: the
 * one-element array COMPILADOR_JRE holds the compiler path and is overwritten in place, and
 * LIBRERIAS holds the library paths. The compiler path is checked by trying to start javac, and a
 * path that works is saved to complementos/recursos/pathbin.amb so it can be used as a fallback
 * later. Menu options are wired to the same static methods that update the list, the array and the
 * tree.
 */
package com.GT.presentacion;

import com.GT.LicenciaGT;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Archivo: AExplorador.java
 * Responsabilidad: incorpora las funciones para ubicar y adicionar las propiedades de entorno
 * al árbol de exploración tales como ambiente, bin y librerías.
 * Colaboraciones: la clase LicenciaGT.albumDeGT, org.eclipse.swt, com.gui.presentacion.marcoGrafico.
 */


public class AExplorador {

        /**
         * A top-level item matches if its text equals cad or its data equals nombreDelItem. The
         * match is reused, or a new item is appended. Text, icon and data are then set again
         * either way, so the item's label always follows the current value.
         */
        private static TreeItem buscarSiExisteElItemSinoAdicionarlo(String cad, String rutaDeIcono, String nombreDelItem, Tree arbol){
            TreeItem ti = null;
            TreeItem [] tis = arbol.getItems();
            for (int i = 0; i < tis.length; i++)
                if ((tis[i].getText().equals(cad)) || ((tis[i].getData() != null) && ((String)tis[i].getData()).equals(nombreDelItem))){
                    ti = tis[i];
                    break;
                }
            if (ti == null)
                ti = new TreeItem (arbol, SWT.NONE);
            ti.setText(cad);
            ti.setImage(LicenciaGT.albumDeGT.getImagen(LicenciaGT.RUTA_BASE_GT+rutaDeIcono));
            ti.setData(nombreDelItem);
            return ti;
        }

        /**
         * Adds the path only if no equal string is already present, so duplicates are ignored.
         */
        public static void adicionarLibreria(String lib, List<String> LIBRERIAS){
            if (!existeLaLibreria(lib, LIBRERIAS))
                LIBRERIAS.add(lib);
        }

        /**
         * If the dialog is cancelled, fd.open() returns null and nothing is added. An empty list
         * returns before the tree is touched. Otherwise the libraries node is rebuilt from the
         * list, in list order.
         */
        public static void adicionarLibreria(boolean cargarDesdeDialogo, Tree arbol, List<String> LIBRERIAS){
            String libreria = null;
            if (cargarDesdeDialogo){
                Shell padre = new Shell();
                FileDialog fd = new FileDialog(padre, SWT.FLAT);
                libreria = fd.open();
                padre.dispose();
            }
            if ((libreria != null) && (!existeLaLibreria(libreria, LIBRERIAS)))
                LIBRERIAS.add(libreria);
            if (LIBRERIAS.isEmpty()) return;
            TreeItem til = buscarSiExisteElItemSinoAdicionarlo(LicenciaGT.menus.getString("Librerias"), "compilador/librerias.png", null, arbol);
            // Removing the old children first keeps repeated calls from adding the same libraries
            // again.
            til.removeAll();
            for (int i = 0; i < LIBRERIAS.size(); i++){
                TreeItem ti = new TreeItem (til, SWT.FLAT);
                ti.setText(LIBRERIAS.get(i));
                ti.setImage(LicenciaGT.albumDeGT.getImagen(LicenciaGT.RUTA_BASE_GT+"compilador/libreria.png"));
            }
            til.setExpanded(true);
        }

        /**
         * Uses only the first selected item, so the selection must not be empty; the delete option
         * is only added when esLibreria found a selected library. When the last library is
         * removed, its parent node is disposed as well.
         */
        private void borrarLibreria(Tree arbol, List<String> LIBRERIAS){
            TreeItem [] tis = arbol.getSelection();
            TreeItem ti = tis[0];
            TreeItem pi = ti.getParentItem();
            LIBRERIAS.remove(ti.getText());
            ti.dispose();
            if (LIBRERIAS.isEmpty())
                pi.dispose();
        }

        /**
         * Linear scan with equals; a null argument never matches.
         */
        private static boolean existeLaLibreria(String libreria, List<String> LIBRERIAS){
            boolean esta = false;
            for (int i = 0; i < LIBRERIAS.size(); i++)
                if (LIBRERIAS.get(i).equals(libreria))
                    esta = true;
            return esta;
        }

        /**
         * Only checks that the javac in <dir> can be started. The process is destroyed at once and its
         * exit code is ignored. Only an IOException counts as no compiler.
         */
        private static boolean hayCompiladorDisponible(String [] COMPILADOR_JRE){
            // For example, "/opt/jdk/bin" becomes "/opt/jdk/bin/javac".
            String [] comando = {COMPILADOR_JRE[0]+File.separator+"javac"};
            boolean hayCompilador = true;
            try{
                Runtime.getRuntime().exec(comando, null, null).destroy();
            }catch (IOException e1){ hayCompilador = false;}
            return hayCompilador;
        }

        private static void cargarRutaDelCompiladorDesdeElArchivoPathBin(String [] COMPILADOR_JRE){
            try {
                // Only the first line is read. If the file is missing or cannot be read,
                // COMPILADOR_JRE[0] is left unchanged, but an empty file sets it to null.
                BufferedReader br = new BufferedReader(new FileReader(new File(".", "complementos/recursos/pathbin.amb")));
                COMPILADOR_JRE[0] = br.readLine();   // lee la ruta del compilador
                br.close(); }
            catch (FileNotFoundException e) { }
            catch (IOException e) { }
        }

        /**
         * Order: dialog or existing value, then the java.home default, then the probe, then either
         * saving the path or falling back to the saved one, then updating the tree.
         */
        public static String ubicarBinCompilador(boolean cargarDesdeDialogo, Tree arbol, String [] COMPILADOR_JRE){
            if (cargarDesdeDialogo){
                Shell padre = new Shell();
                DirectoryDialog dd = new DirectoryDialog(padre, SWT.FLAT);
			    COMPILADOR_JRE[0] = dd.open();
                padre.dispose();
            }
            // A cancelled dialog, or no path yet, falls back to the running JVM's home directory.
            if (COMPILADOR_JRE[0] == null){
                COMPILADOR_JRE[0] = System.getProperty("java.home");
                }
            boolean hayCompilador = hayCompiladorDisponible(COMPILADOR_JRE);
            if (hayCompilador){
                // The path is written only after the probe succeeds, so the file keeps the last
                // path whose javac could be started.
                try { File rutaBin = new File(".", "complementos/recursos/pathbin.amb");
                    PrintWriter pw = new PrintWriter(rutaBin);
                    pw.print(COMPILADOR_JRE[0]);
                    pw.close();
                }catch(IOException e){ }
            }else{
                // recupera la ruta del compilador guardada en pathbin.amb
                cargarRutaDelCompiladorDesdeElArchivoPathBin(COMPILADOR_JRE);
                // Probes again with the saved path; without a saved file the same failing value is
                // tested again.
                hayCompilador = hayCompiladorDisponible(COMPILADOR_JRE);
            }
            String rutaDelIconoDelCompilador = "compilador/"+(hayCompilador ? "binCompilador.png" : "noHayBinCompilador.png");
            // A null tree lets callers resolve the path without any UI.
            if (arbol != null){
                AExplorador.buscarSiExisteElItemSinoAdicionarlo (COMPILADOR_JRE[0], rutaDelIconoDelCompilador, "ideCompilador", arbol);
			    // A null tooltip clears the warning once a compiler is found.
			    arbol.setToolTipText(hayCompilador ? null : LicenciaGT.menus.getString("No_Hay_Compilador_Seleccionado"));
            }
            return COMPILADOR_JRE[0];
        }

        /**
         * True only when the first selected item's parent has the same localized "Librerias" label
         * that adicionarLibreria gives the libraries node.
         */
        private boolean esLibreria(Tree arbol){
            TreeItem [] tis = arbol.getSelection();
            if ((tis != null) && (tis.length > 0)){
                TreeItem ti = tis[0];
                TreeItem pi = ti.getParentItem();
                if ((pi != null) && (pi.getText() != null) && pi.getText().equals(LicenciaGT.menus.getString("Librerias")))
					return true;
            }
            return false;
        }

        /**
        * Adiciona al menú del explorador las opciones de ambiente, compilador y librerías;
        * la opción de borrar librería solo se adiciona cuando hay una librería seleccionada.
        */
        public void adicionarOpcionesMenu(final Menu menuDeExplorador, final Tree arbol, final String [] COMPILADOR_JRE, final List<String> LIBRERIAS){
            MenuItem mi = null;
            // The Ambiente option and its separator appear only when MarcoGrafico.motor is set,
            // which cargarAmbiente relies on.
            if (MarcoGrafico.motor != null){
				mi = new MenuItem (menuDeExplorador, SWT.FLAT);
				mi.setText("Ambiente");
				mi.setImage(LicenciaGT.albumDeGT.getImagen(LicenciaGT.RUTA_BASE_GT+"compilador/ambiente.png"));
				mi.addListener(SWT.Selection, new Listener(){
					public void handleEvent(Event e) {
					    AExplorador.cargarAmbiente(arbol, COMPILADOR_JRE, LIBRERIAS);
					}
				});
				mi = new MenuItem (menuDeExplorador, SWT.SEPARATOR);
			}
			mi = new MenuItem (menuDeExplorador, SWT.FLAT);
			mi.setText(LicenciaGT.menus.getString("Elegir_Compilador"));
			mi.setImage(LicenciaGT.albumDeGT.getImagen(LicenciaGT.RUTA_BASE_GT+"compilador/binCompilador.png"));
			mi.addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event e) {					
				AExplorador.ubicarBinCompilador(true, arbol, COMPILADOR_JRE);
					}
				});
            mi = new MenuItem (menuDeExplorador, SWT.FLAT);
            mi.setText(LicenciaGT.menus.getString("Adicionar_Libreria"));
            mi.setImage(LicenciaGT.albumDeGT.getImagen(LicenciaGT.RUTA_BASE_GT+"compilador/libreria.png"));
            mi.addListener(SWT.Selection,new Listener(){
                public void handleEvent(Event e) {
                    AExplorador.adicionarLibreria(true, arbol, LIBRERIAS);
                }
            });
			// This is decided while the menu is built, so the delete option reflects the selection
			// at that moment.
			if (esLibreria(arbol)){
				mi = new MenuItem (menuDeExplorador, SWT.FLAT);
				mi.setText(LicenciaGT.menus.getString("Borrar_Libreria"));
				mi.setImage(LicenciaGT.albumDeGT.getImagen(LicenciaGT.RUTA_BASE_GT+"compilador/borrarLibreria.png"));
				mi.addListener(SWT.Selection,new Listener(){
					public void handleEvent(Event e) {
						borrarLibreria(arbol, LIBRERIAS);
					}
				});
			}

        }

        /**
        * Crea el menú emergente del explorador con sus opciones.
        */
        public Menu crearMenu(Shell shell, final Tree arbol, final String [] COMPILADOR_JRE, final List<String> LIBRERIAS){
            // Options are added once, when the menu is created, so the selection-dependent option
            // depends on when crearMenu is called.
            Menu menuDeExplorador = new Menu(shell, SWT.POP_UP);
       	    adicionarOpcionesMenu(menuDeExplorador, arbol, COMPILADOR_JRE, LIBRERIAS);
            return menuDeExplorador;
        }

        /**
         * Joins with ";", for example ["a.jar","b.jar"] gives "a.jar;b.jar". An empty list returns
         * null rather than "".
         */
        public static String sacarLibrerias(List<String> librerias){
            String libs = (librerias.size() > 0 ? librerias.get(0) : null);
            for (int i = 1; i < librerias.size(); i++){
                libs = libs + ";" + librerias.get(i);
            }
            return libs;
        }

        /**
         * Appends only paths the destination lacks and keeps the destination's existing order.
         * Because the check runs against the growing destination, duplicates within the source are
         * added once.
         */
        public static void copiarEntreLibrerias(List<String> libreriasFuente, List<String> libreriasDestino){
            for (String lib_i: libreriasFuente){
                if (!AExplorador.existeLaLibreria(lib_i, libreriasDestino))
                    libreriasDestino.add(lib_i);
            }
        }

        /**
         * Reached only from the Ambiente option, which exists only when MarcoGrafico.motor was
         * non-null at menu build time.
         */
        private static void cargarAmbiente(Tree arbol, String [] COMPILADOR_JRE, List<String> LIBRERIAS){
		    MarcoGrafico.motor.presonalizarAmbiente(arbol, COMPILADOR_JRE, LIBRERIAS);
	    }
}
