/*
 * Round-trips a Fuente through Java serialization in memory and checks that its nombre, altura and
 * estilo fields come back unchanged.
 */
package com.GT.logica;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class FuenteTest {

    @Test
    public void laFuenteSeGuardaYSeLeePorSerializacion() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream in try-with-resources flushes it, so the byte array is complete
        // before it is read back.
        try (ObjectOutputStream salida = new ObjectOutputStream(bytes)){
            salida.writeObject(new Fuente("Monospace", 12, 1));
        }
        Fuente leida = (Fuente) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("Monospace", leida.nombre);
        assertEquals(12, leida.altura);
        assertEquals(1, leida.estilo);
    }
}
