package snakes;

import java.util.Vector;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

// El registro guardado del juego: cada récord es un número en texto
final class StorageStore {
    /**
     * The store named "snakes" is created if it does not exist yet.
     */
    private final RecordStore store;

    // Registros añadidos que save() todavía no ha guardado
    private final Vector pending = new Vector();

    StorageStore() {
        try {
            store = RecordStore.openRecordStore("snakes", true);
        } catch (RecordStoreException e) {
            throw new RuntimeException("no record store: " + e.getMessage());
        }
    }

    int count() {
        try {
            return store.getNumRecords();
        } catch (RecordStoreException e) {
            return 0;
        }
    }

    /**
     * Only queued; nothing reaches the store until save().
     */
    void addRecord(String value) {
        pending.addElement(value);
    }

    void save() {
        try {
            while (!pending.isEmpty()) {
                byte[] data = ((String) pending.firstElement()).getBytes();
                store.addRecord(data, 0, data.length);
                // A value is removed only after its add succeeds. After a failure, the rest stay
                // queued in order.
                pending.removeElementAt(0);
            }
        } catch (RecordStoreException e) {
            // Lo que queda se guarda en el próximo save()
        }
    }

    /**
     * A failure gives 0. A record that is not a number throws NumberFormatException, which is not
     * caught here.
     */
    int read(int record) {
        try {
            return Integer.parseInt(new String(store.getRecord(record)));
        } catch (RecordStoreException e) {
            return 0;
        }
    }

    /**
     * Overwrites an existing record. An unknown id fails silently.
     */
    void write(int value, int record) {
        try {
            byte[] data = String.valueOf(value).getBytes();
            store.setRecord(record, data, 0, data.length);
        } catch (RecordStoreException e) {
            // El récord queda sin guardar
        }
    }
}
