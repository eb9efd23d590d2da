package my.util;

import org.tensorflow.SavedModelBundle;
import org.tensorflow.framework.MetaGraphDef;

public class TensorflowUtils2 {
	
	/**
	 * Loads the SavedModel export in folder path + version (a base folder holding one folder per version), tag "serve".
	 */
	public static SavedModelBundle loadModel(String path , String version) throws Exception{
		// No separator is added, so path must end in one: "/m/" + "20" gives "/m/20".
		return SavedModelBundle.load(path + version, "serve");
	}
	
	/**
	 * Tensor name (eg: "feat_vals:0") of the signature's input under the key input; an unknown signature or key throws.
	 */
	public static String getInputName(String input , SavedModelBundle bundle , String signature) throws Exception{
		// metaGraphDef() returns serialized bytes, so every call parses the whole graph definition
		// again.
		return MetaGraphDef.parseFrom(bundle.metaGraphDef())
				.getSignatureDefOrThrow(signature)
				.getInputsOrThrow(input)
				.getName();
	}
	
	/**
	 * Tensor name (eg: "score:0") of the signature's output under the key output; an unknown signature or key throws.
	 */
	public static String getOutputName(String output , SavedModelBundle bundle , String signature) throws Exception{
		return MetaGraphDef.parseFrom(bundle.metaGraphDef())
				.getSignatureDefOrThrow(signature)
				.getOutputsOrThrow(output)
				.getName();
	}
}
