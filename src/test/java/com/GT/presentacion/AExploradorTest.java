/*
 * Drives AExplorador's static helpers and context menu against a real SWT tree. It checks that the
 * library list and the tree stay in step, which menu entries appear, what reaches
 * MarcoGrafico.motor, and how the compiler bin path is chosen and saved under
 * complementos/recursos. Each test gets a fresh shell, tree and list.
 */
package com.GT.presentacion;

import static org.junit.Assert.*;

import com.gui.presentacion.marcoGrafico.MarcoGrafico;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AExploradorTest {

    private Shell shell;
    private Tree arbol;
    /**
     * One-slot holder for the compiler path, as the methods under test take it; this path is
     * expected to be rejected as a compiler.
     */
    private final String [] COMPILADOR_JRE = {"/sin/compilador"};
    private final List<String> LIBRERIAS = new ArrayList<String>();

    @Before
    public void abrir(){
        shell = new Shell(Display.getDefault());
        arbol = new Tree(shell, SWT.NONE);
    }

    /**
     * motor is static and some tests replace it, so it is cleared to keep it from leaking into
     * later tests.
     */
    @After
    public void cerrar(){
        MarcoGrafico.motor = null;
        shell.dispose();
    }

    private List<String> textos(Item [] items){
        List<String> textos = new ArrayList<String>();
        for (Item item : items)
            textos.add(item.getText());
        return textos;
    }

    /**
     * Fires Selection on the item whose text matches, like a click; a missing text gives index -1
     * and throws, failing the test.
     */
    private void elegir(Menu menu, String texto){
        menu.getItems()[textos(menu.getItems()).indexOf(texto)].notifyListeners(SWT.Selection, null);
    }

    /**
     * Adds each name to the list, then rebuilds the tree from the whole list.
     */
    private void librerias(String... libs){
        for (String lib : libs)
            AExplorador.adicionarLibreria(lib, LIBRERIAS);
        AExplorador.adicionarLibreria(false, arbol, LIBRERIAS);
    }

    @Test
    public void lasLibreriasSeReconstruyenDesdeLaLista(){
        AExplorador.adicionarLibreria(false, arbol, LIBRERIAS);
        assertEquals(0, arbol.getItemCount());
        // The repeated b.jar is stored once and first-insertion order is kept; calling again with
        // nothing added must not duplicate the node.
        librerias("b.jar", "a.jar", "b.jar");
        librerias();
        assertEquals(Arrays.asList("b.jar", "a.jar"), LIBRERIAS);
        assertEquals(1, arbol.getItemCount());
        assertEquals("Librerías", arbol.getItem(0).getText());
        assertEquals(LIBRERIAS, textos(arbol.getItem(0).getItems()));
    }

    @Test
    public void elMenuOfreceAmbienteYBorrarSoloCuandoCorresponde(){
        librerias("a.jar");
        assertEquals(Arrays.asList("Elegir compilador", "Adicionar librería"), textos(new AExplorador().crearMenu(shell, arbol, COMPILADOR_JRE, LIBRERIAS).getItems()));
        MarcoGrafico.motor = new MarcoGrafico();
        arbol.setSelection(arbol.getItem(0).getItem(0));
        // Setting motor and selecting a library at once adds Ambiente, an empty-text item and
        // Borrar librería to the two base entries.
        assertEquals(Arrays.asList("Ambiente", "", "Elegir compilador", "Adicionar librería", "Borrar librería"),
                     textos(new AExplorador().crearMenu(shell, arbol, COMPILADOR_JRE, LIBRERIAS).getItems()));
    }

    @Test
    public void borrarLibreriaQuitaLaSeleccionadaYElNodoConLaUltima(){
        librerias("a.jar", "b.jar");
        arbol.setSelection(arbol.getItem(0).getItem(0));
        elegir(new AExplorador().crearMenu(shell, arbol, COMPILADOR_JRE, LIBRERIAS), "Borrar librería");
        assertEquals(Arrays.asList("b.jar"), LIBRERIAS);
        assertEquals(LIBRERIAS, textos(arbol.getItem(0).getItems()));
        arbol.setSelection(arbol.getItem(0).getItem(0));
        elegir(new AExplorador().crearMenu(shell, arbol, COMPILADOR_JRE, LIBRERIAS), "Borrar librería");
        assertTrue(LIBRERIAS.isEmpty());
        assertEquals(0, arbol.getItemCount());
    }

    @Test
    public void ambienteEntregaElArbolElCompiladorYLasLibreriasAlMotor(){
        // Records the three arguments so the test can check that the same objects were passed
        // through.
        final Object [] entregado = new Object[3];
        MarcoGrafico.motor = new MarcoGrafico(){
            public void presonalizarAmbiente(Tree a, String [] c, List<String> l){
                entregado[0] = a; entregado[1] = c; entregado[2] = l;
            }
        };
        elegir(new AExplorador().crearMenu(shell, arbol, COMPILADOR_JRE, LIBRERIAS), "Ambiente");
        assertArrayEquals(new Object[]{arbol, COMPILADOR_JRE, LIBRERIAS}, entregado);
    }

    @Test
    public void ubicarBinCompiladorGuardaElBinQueTieneJavacYSinoVuelveAlGuardado() throws Exception {
        new File("complementos/recursos").mkdirs();
        // Start with no saved path, so the first call has nothing to fall back to.
        Files.deleteIfExists(Paths.get("complementos/recursos/pathbin.amb"));
        AExplorador.ubicarBinCompilador(false, arbol, COMPILADOR_JRE);
        assertEquals("No hay compilador seleccionado", arbol.getToolTipText());
        // The running Java's bin folder, which this test needs to be accepted as a compiler.
        String bin = System.getProperty("java.home") + File.separator + "bin";
        assertEquals(bin, AExplorador.ubicarBinCompilador(false, arbol, new String []{bin}));
        assertNull(arbol.getToolTipText());
        assertEquals(bin, new String(Files.readAllBytes(Paths.get("complementos/recursos/pathbin.amb"))));
        // A folder that is not accepted makes the method return the saved path and show it as the
        // tree's single item.
        assertEquals(bin, AExplorador.ubicarBinCompilador(false, arbol, new String []{new File("complementos").getAbsolutePath()}));
        assertEquals(1, arbol.getItemCount());
        assertEquals(bin, arbol.getItem(0).getText());
        assertNull(arbol.getToolTipText());
        // A link named with a space and pointing to bin must come back as given; finally deletes
        // it so a rerun can recreate it.
        String conEspacio = Files.createSymbolicLink(Paths.get("complementos", "mi jdk"), Paths.get(bin)).toAbsolutePath().toString();
        try { assertEquals(conEspacio, AExplorador.ubicarBinCompilador(false, arbol, new String []{conEspacio})); }
        finally { Files.delete(Paths.get("complementos", "mi jdk")); }
    }

    @Test
    public void sacarLibreriasLasUneConPuntoYComa(){
        assertEquals("a.jar;b.jar", AExplorador.sacarLibrerias(Arrays.asList("a.jar", "b.jar")));
        // An empty list gives null, not an empty string.
        assertNull(AExplorador.sacarLibrerias(LIBRERIAS));
    }

    @Test
    public void copiarEntreLibreriasAgregaLasQueFaltanEnOrden(){
        List<String> destino = new ArrayList<String>(Arrays.asList("b.jar"));
        AExplorador.copiarEntreLibrerias(Arrays.asList("a.jar", "b.jar", "c.jar"), destino);
        // Present entries are skipped and missing ones are appended in source order.
        assertEquals(Arrays.asList("b.jar", "a.jar", "c.jar"), destino);
    }
}
