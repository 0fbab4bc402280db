/*
 * Checks that LicenciaGT builds its Licencia from a descripcion filled as the host fills it,
 * reading names through the dialogos bundle, and that a key missing from that bundle makes
 * getLicencia throw.
 */
package com.GT;

import static org.junit.Assert.*;

import com.aia.logica.componentes.Licencia;

import java.util.MissingResourceException;

import org.junit.Test;

public class LicenciaGTTest {

    /**
     * Only the name varies, so each test picks whether getLicencia looks up a key that exists.
     */
    private LicenciaGT licenciador(String nombre){
        LicenciaGT licenciador = new LicenciaGT();
        licenciador.descripcion.icono       = LicenciaGT.RUTA_BASE_GT + "compilador/ambiente.png";
        licenciador.descripcion.condiciones = "Condiciones_GT";
        licenciador.descripcion.nombre      = nombre;
        licenciador.descripcion.proveedor   = "Proveedor";
        licenciador.descripcion.tipo        = "Tipo_GT";
        return licenciador;
    }

    @Test
    public void laLicenciaTomaSusTextosDeDialogos(){
        Licencia licencia = licenciador("Nombre_GT").getLicencia();
        assertEquals("GT", licencia.getNombre());
        assertEquals("Plugin", licencia.getTipo());
        assertEquals(LicenciaGT.dialogos.getString("Condiciones_GT"), licencia.getCondiciones());
        assertEquals("Proveedor", licencia.getProveedor());
        assertNotNull(licencia.getImagen());
    }

    @Test(expected = MissingResourceException.class)
    public void unaClaveQueNoEstaEnDialogosFalla(){
        // No_Existe is not a key in dialogos, so the lookup throws.
        licenciador("No_Existe").getLicencia();
    }
}
