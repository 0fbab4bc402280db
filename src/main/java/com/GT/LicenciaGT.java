package com.GT;

import com.aia.logica.componentes.Licencia;
import com.aia.logica.componentes.Licenciador;
import com.componentes.central.Album;
import com.librerias.Ini;

import java.util.ResourceBundle;

/**
 * Archivo: LicenciaGT.java 
 * Responsabilidad: Esta clase genera información de licencia por LOCALIZACIÓN o REGIONALIZACIÓN
 * del plugin  GT; además, es el poseedor de la galería de recursos gráficos de la aplicación.
 * Colaboraciones: com.aia.logica.componentes.Licenciador, com.componentes.central.Album.
 */

public class LicenciaGT extends Licenciador {

    /**
     * Recursos de idioma (diálogos y menús) del plugin; se cargan en hacerProxy().
     */
    public static ResourceBundle dialogos;
    /**
     * Both bundles are assigned by hacerProxy() while albumDeGT is initialized, so they are set as
     * soon as the class is initialized.
     */
    public static ResourceBundle menus;
    
    /**
     * Galería de recursos gráficos del plugin.
     */
    public static final Album albumDeGT = hacerProxy();
    /**
     * Prefix for every image path in the gallery, giving for example
     * "AIA_GaleriaGT_GT/compilador/libreria.png".
     */
    public static final String RUTA_BASE_GT = "AIA_GaleriaGT_GT/";

    /**
     * Carga los recursos de idioma y crea la galería de recursos gráficos del plugin.
     */
    public static Album hacerProxy(){
        dialogos = Ini.getRecursoDelIdioma("com.GT.repositorio.dialogos", LicenciaGT.class);
        menus    = Ini.getRecursoDelIdioma("com.GT.repositorio.menus", LicenciaGT.class);
        return (Album)(new Album(new String []{"AIA", "GaleriaGT"}, "GT", LicenciaGT.class).getInstancia());
    }

    /**
     * Construye la licencia a partir de la descripción y de los recursos de idioma.
     * @post se instancia una licencia y se devuelve.
     */
    public Licencia getLicencia(){
        Licencia licencia = new Licencia();
        licencia.setIcono       (descripcion.icono);
        // The icon value is used as given, while condiciones, nombre and tipo below are keys
        // looked up in dialogos.
        licencia.setImagen      (albumDeGT.getImagen(descripcion.icono));
        // ResourceBundle.getString throws MissingResourceException if a key is absent from the
        // bundle.
        licencia.setCondiciones (dialogos.getString(descripcion.condiciones));
        licencia.setNombre      (dialogos.getString(descripcion.nombre));
        licencia.setProveedor   (descripcion.proveedor);
        licencia.setTipo        (dialogos.getString(descripcion.tipo));
        return licencia;
    }
}
