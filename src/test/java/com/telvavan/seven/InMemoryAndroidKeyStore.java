/*
 * Supplies a Java security provider named "AndroidKeyStore" with two services: a key store of that
 * type and an AES key generator. A generator records each key it makes in one static map under the
 * alias from its KeyGenParameterSpec, and every store reads that same map, so a key made through
 * any generator can be found through any store in the JVM. The map is never written out, so keys
 * last only as long as the JVM. Because addProvider ranks it last, a plain "AES" generator lookup
 * reaches the JDK first, and only lookups that name this provider get this generator.
 */
package com.telvavan.seven;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.KeyStoreSpi;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * The Android Keystore's provider, which a device has and Robolectric lacks: a key generated for an
 * alias (KeyGenParameterSpec) is kept in memory under it and handed back by the "AndroidKeyStore"
 * key store. The cipher work is the JDK's own.
 */
final class InMemoryAndroidKeyStore extends Provider {
    /**
     * Alias to key, shared by all Generator and Store instances and kept across test classes. It
     * is a plain HashMap, so it is not guarded for use from several threads.
     */
    private static final Map<String, Key> KEYS = new HashMap<>();

    private InMemoryAndroidKeyStore() {
        super("AndroidKeyStore", 1.0, "Android Keystore, in memory");
        // newInstance builds the engine directly instead of leaving it to Service's reflective
        // lookup by class name.
        putService(new Service(this, "KeyStore", "AndroidKeyStore", Store.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Store();
            }
        });
        putService(new Service(this, "KeyGenerator", "AES", Generator.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Generator();
            }
        });
    }

    static void install() {
        // addProvider ignores a provider whose name is already installed, so the old one is
        // removed first and each call puts in a fresh instance.
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new InMemoryAndroidKeyStore());
    }

    static final class Generator extends KeyGeneratorSpi {
        private String alias;

        @Override
        protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) {
            // Only the alias is read; key size, purposes and other settings in the spec are
            // ignored. Any other spec type fails this cast with ClassCastException.
            alias = ((android.security.keystore.KeyGenParameterSpec) spec).getKeystoreAlias();
        }

        @Override
        protected void engineInit(SecureRandom random) {
            throw new UnsupportedOperationException("a KeyGenParameterSpec names the alias");
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            throw new UnsupportedOperationException("a KeyGenParameterSpec names the alias");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            try {
                // Names SunJCE so the lookup cannot resolve back to this provider's own AES
                // generator. A second key for the same alias replaces the first in the map.
                SecretKey key = KeyGenerator.getInstance("AES", "SunJCE").generateKey();
                KEYS.put(alias, key);
                return key;
            } catch (Exception e) {
                // Wraps the checked lookup exceptions, which engineGenerateKey cannot throw.
                throw new IllegalStateException(e);
            }
        }
    }

    static final class Store extends KeyStoreSpi {
        /**
         * The password is ignored, and an alias with no key gives null.
         */
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        /**
         * Does nothing, so load(null, null), which a key store needs before use, succeeds and
         * leaves the map as it is.
         */
        @Override public void engineLoad(InputStream stream, char[] password) { }
        @Override public void engineStore(OutputStream stream, char[] password) { throw new UnsupportedOperationException(); }
        /**
         * There are no certificates, only the secret keys made by Generator.
         */
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return null; }
        /**
         * Keys reach the map only through Generator; setting entries through the store is refused.
         */
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
    }
}
