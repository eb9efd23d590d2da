/*
 * Runs a LocalTFModelTest loaded once from the classpath folder model at version 20, feeding keyed
 * rows of 240 floats and comparing the per-key scores that come back. For plain prediction the
 * tests expect 0.01 for row a and 0.05 for row b. The ESMM CTR output is expected to be the
 * sigmoid of those values, and the CVR output twice them. A separate test loads model_str at
 * version 1 and expects each string input to come back as its number. A null input is expected to
 * give an empty map.
 */
package test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

public class PredictTest {
	private static LocalTFModelTest model;
	
	/**
	 * Runs once before any test, so every test shares the single model held in the static field.
	 */
	@BeforeClass
	public static void load() throws Exception{
		model = new LocalTFModelTest();
		model.loadModel(base("model"), "20");
	}
	
	private static String base(String name){
		// Gives the path of a folder at the classpath root, ending in a slash; if the folder is
		// missing, getResource returns null and getPath throws a NullPointerException.
		return PredictTest.class.getResource("/" + name + "/").getPath();
	}
	
	/** Two rows: "a" with a 1 at index 10, "b" with a 1 at index 50. */
	private static Map<String, List<Float>> rows(){
		Map<String, List<Float>> x = new HashMap<>();
		x.put("a", new ArrayList<>(Collections.nCopies(240, 0f)));
		x.put("b", new ArrayList<>(Collections.nCopies(240, 0f)));
		x.get("a").set(10, 1f);
		x.get("b").set(50, 1f);
		return x;
	}
	
	private static double sigmoid(double v){
		return 1 / (1 + Math.exp(-v));
	}
	
	@Test
	public void predictsFloatRowsPerKey() throws Exception{
		Map<String, Double> y = model.predict(rows());
		assertEquals(2, y.size());
		assertEquals(0.01, y.get("a"), 1e-6);
		assertEquals(0.05, y.get("b"), 1e-6);
		assertTrue(model.predict((Map<String, List<Float>>) null).isEmpty());
	}
	
	@Test
	public void predictsEsmmOutputs() throws Exception{
		List<String> keys = Arrays.asList("b", "a");
		Map<String, Double> ctr = model.getPredictReturn(keys, LocalTFModelTest.getParamsTensor(keys, rows()), LocalTFModelTest.ESMM_CTR_OUTPUT);
		Map<String, Double> cvr = model.getPredictReturn(keys, LocalTFModelTest.getParamsTensor(keys, rows()), LocalTFModelTest.ESMM_CVR_OUTPUT);
		assertEquals(sigmoid(0.01), ctr.get("a"), 1e-6);
		assertEquals(sigmoid(0.05), ctr.get("b"), 1e-6);
		assertEquals(0.02, cvr.get("a"), 1e-6);
		assertEquals(0.1, cvr.get("b"), 1e-6);
	}
	
	@Test(expected = IllegalArgumentException.class)
	public void unknownOutputKeyThrows() throws Exception{
		model.getOutputName("no_such_output");
	}
	
	@Test
	public void predictsOneStringPerKey() throws Exception{
		LocalTFModelTest strModel = new LocalTFModelTest();
		strModel.loadModel(base("model_str"), "1");
		Map<String, String> x = new HashMap<>();
		x.put("a", "0.25");
		x.put("b", "0.75");
		Map<String, Double> y = strModel.predictStr(x);
		assertEquals(2, y.size());
		assertEquals(0.25, y.get("a"), 1e-6);
		assertEquals(0.75, y.get("b"), 1e-6);
		assertTrue(strModel.predictStr(null).isEmpty());
	}
}
