/*
 * Runs a saved TensorFlow model locally on batches of samples keyed by arbitrary objects and
 * returns one score per key. A model must be loaded or set first, which resolves the input tensor
 * name from the serving signature, while output names are resolved lazily and cached per output
 * key. The map-based predict methods fix the key order in a list and build either a 2-D float
 * tensor or a string tensor with one entry per key. They then run the session and pair each
 * returned float with its key by position. main exercises this with two 240-feature vectors.
 */
package test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import my.util.TensorflowUtils2;

import org.tensorflow.SavedModelBundle;
import org.tensorflow.Tensor;

public class LocalTFModelTest {
	/**
	 * Initial capacity of the result maps built by predict and getPredictReturn.
	 */
	private int DF_MAP_SIZE = 128;
	/**
	 * Signature key in which the logical input and output names are looked up to find the real
	 * tensor names.
	 */
	private static String SIGNATURE_DEF = "serving_default";
	private static String INPUT = "feat_vals";
	
	public static String DF_OUTPUT = "prob"; // double fc 模型输出节点
	public static  String ESMM_CTR_OUTPUT = "ctr_probabilities"; // esmm模型输出节点
	public static  String ESMM_CVR_OUTPUT = "cvr_probabilities";
	
	private  SavedModelBundle bundle = null;
	private String inputName = null;
	/**
	 * Cache from logical output key to resolved tensor name, created on the first call to
	 * getOutputName.
	 */
	private Map<String , String> outputNameMap = null;
	
	public SavedModelBundle getBundle() {
		return bundle;
	}
	
	/**
	 * Resolves through TensorflowUtils2 only on the first request for a key, and later calls
	 * return the cached name; needs a model set, since the lookup reads bundle.
	 */
	public String getOutputName(String output) throws Exception{
		if (outputNameMap == null){
			outputNameMap = new HashMap();
		}
		if(!outputNameMap.containsKey(output)){
			String outputName = TensorflowUtils2.getOutputName(output, bundle, SIGNATURE_DEF);
			outputNameMap.put(output, outputName);
		}
		
		return outputNameMap.get(output);
	}

	
	public void loadModel(String path , String version) throws Exception{
		SavedModelBundle bundle = TensorflowUtils2.loadModel(path, version);
		setModel(bundle);
	}
	
	/**
	 * Must run, directly or through loadModel, before any predict call, because it stores the
	 * bundle and resolves the inputName that every run feeds.
	 */
	public void setModel(SavedModelBundle bundle) throws Exception{
		this.bundle = bundle;
		
		inputName = TensorflowUtils2.getInputName(INPUT ,bundle, SIGNATURE_DEF);
	}
	
    /**
     * Shorthand that fetches the DF_OUTPUT node.
     */
    public <T> float[] predict(Tensor<T> x, int size) throws Exception {
    	return predict(x ,size,  DF_OUTPUT);
    }
    
    
    /**
     * 预测x(shape = [sampleSize,featureSize])的label
     * @param x       N*M的二维数组,N=样本数 M=特征数目
     * @param size    N=样本数
     * @param outputElement   输出节点名
     * @return       float[] 预测label的值
     * @throws Exception
     */
    public <T> float[] predict(Tensor<T> x , int size ,String outputElement)throws Exception {
    	
    	// Feeds x into the resolved input and fetches a single output; only the first fetched
    	// tensor is read afterwards.
    	String outputName = getOutputName(outputElement);
		List<Tensor<?>> y = bundle.session()
				.runner()
				.feed(inputName, x)
				.fetch(outputName)
				.run();
		float[] result = new float[size];
		// Copies the first fetched tensor into result; its element count must equal size, or
		// copyTo fails. The fetched tensor is closed either way.
		try {
			y.get(0).copyTo(result);
		} finally {
			y.get(0).close();
		}
		return result;
	}
    
    /**
     * 预测dataMap(shape = [sampleSize,featureSize]) 中每个key的label
     * @param dataMap    Map{key,List[featureVal]}，每个key代表一个样本的所有特征值
     * @return           Map{key,label} 每个样本的预测label
     * @throws Exception
     */
    public <T> Map<T, Double> predict(Map<T, List<Float>> dataMap  )throws Exception {
    	Map<T ,Double> ret = new HashMap(DF_MAP_SIZE);
    	
    	if(dataMap != null){
	    	// Copying the keys fixes the row order, so row i of the tensor and pred[i] both belong
	    	// to keyList.get(i).
	    	List<T> keyList = new ArrayList<>(dataMap.keySet());
	        Tensor<Float> x = getParamsTensor(keyList, dataMap);
	        try {
	        	ret = getPredictReturn(keyList , x ,DF_OUTPUT);
	        } finally {
	        	// The input tensor holds native memory, so it is closed even when prediction
	        	// throws.
	        	x.close();
	        }
    	}
    	
        return ret;
    }
    
    /**
     * 预测 dataMap(shape = [sampleSize,1],其中每个key的value只有一个值) 中每个key的label
     * <br> Map{key,String}，每个key的value只有一个值,多数是字符串格式
     * @param dataMap  Map{key,str}
     * @return         Map{key,label}
     * @throws Exception
     */
    public <T> Map<T, Double> predictStr(Map<T, String> dataMap  )throws Exception {
    	Map<T ,Double> ret = new HashMap();
    	
    	if(dataMap != null){
	    	List<T> keyList = new ArrayList<>(dataMap.keySet());
	        Tensor<String> x = getParamsTensorStr(keyList, dataMap);
	        try {
	        	ret = getPredictReturn(keyList , x ,DF_OUTPUT);
	        } finally {
	        	x.close();
	        }
    	}
    	
        return ret;
    }
    
    /**
     * 预测 keyList中每个key的label
     * 
     * <br>Tensor中数组的顺序必须和keyList的顺序一样为： [侧信息,特征]
     * 
     * @param keyList 用于提供key的顺序    eg:[user1,user2,...]
     * @param x       Tensor,数组的行必须和keyList的顺序一样      eg:[[sub1,sub2,f1,...],[sub1,sub2,f1,...],...]
     * @return        Map{key,label}
     * @throws Exception
     */
    public <T,K> Map<T,Double> getPredictReturn(List<T> keyList , Tensor<K> x ,String output) throws Exception{
    	Map<T ,Double> ret = new HashMap(DF_MAP_SIZE);
    	
    	int sampleSize = keyList.size();
    	
        // pred holds one value per key; for example, two keys and a [2,1] output give a pred of
        // length 2.
        float[] pred = predict(x, sampleSize,output);
        
        for(int i=0 ; i <sampleSize ; i++){        	
        	T key = keyList.get(i);
        	// Widens the float score to Double by adding 0.0.
        	ret.put(key, 0.0+pred[i]);
        }
        return ret;
    }

    public static <T> Tensor getParamsTensor(List<T> keyList,Map<T, List<Float>> dataMap){
	    Tensor ret = null;
	    	
	    if(keyList != null && dataMap != null){
		    int sampleSize = keyList.size();
		    // The column count comes from the first key's list and each row copies that many
		    // values, so every list must be at least that long; two keys with 240 features each
		    // give a 2x240 matrix.
		    int featureSize = dataMap.get(keyList.get(0)).size();
		    float[][] matrix = new float[sampleSize][featureSize];
		    for(int i=0;i < sampleSize ; i++) {
		        T key = keyList.get(i);
		        List<Float> feature =dataMap.get(key);
		        for (int j = 0; j < featureSize; j++) {
		            matrix[i][j] = feature.get(j);
		        }
		    }
		    // Produces a float tensor of shape [sampleSize, featureSize].
		    ret = Tensor.create(matrix, Float.class);
	    }
	    
	    return ret;
	}
    
  public static <T> Tensor getParamsTensorStr(List<T> keyList,Map<T, String> dataMap) throws Exception{
  	Tensor ret = null;
  	
	    if(keyList != null && dataMap != null){
		    int sampleSize = keyList.size();
		    int featureSize = 1; // str 类型的数据只有1个
		    // Each row is replaced below by the whole UTF-8 byte array of one string, and that
		    // array counts as a single string element, so each key contributes one string.
		    byte[][] matrix = new byte[sampleSize][featureSize];
		    for(int i=0;i < sampleSize ; i++) {
		        T key = keyList.get(i);
		        String feature =dataMap.get(key);
		        matrix[i] = feature.getBytes("UTF-8");
		    }
		    ret = Tensor.create(matrix, String.class);
	    }
	    
	    return ret;
  }
    
    
    
    public static void main(String[] args) throws Exception {
    	LocalTFModelTest model = new LocalTFModelTest();
        // Loads the model through TensorflowUtils2 and sets it, which resolves the input name
        // before predicting.
        model.loadModel("/Users/example/Desktop/model/" ,"20");
        
        List<Float> tmplist1 = new ArrayList<Float>();
		List<Float> tmplist2 = new ArrayList<Float>();
		for(int i=0;i < 240 ;i++){
			tmplist1.add(0f);
			tmplist2.add(0f);
		}
		
		// Sets one different feature per sample, index 10 for a and 50 for b, so the two rows are
		// not identical.
		tmplist1.set(10, 1f);
		tmplist2.set(50, 1f);
		
		
		Map<String,List<Float>> x = new HashMap<String, List<Float>> ();
		x.put("a", tmplist1);
		x.put("b", tmplist2);
		// Prints a map from a and b to their DF_OUTPUT scores.
		System.out.println(model.predict(x));
    }

}
