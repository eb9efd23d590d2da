/*
 * Looks up the DataType enum in the generated descriptor by name and checks that DT_FLOAT has
 * number 1 and DT_STRING has number 7.
 */
package org.tensorflow.framework;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.google.protobuf.Descriptors.EnumDescriptor;

public class TypesProtosTest {
	@Test
	public void descriptorHoldsDataTypeNumbers(){
		EnumDescriptor dataType = TypesProtos.getDescriptor().findEnumTypeByName("DataType");
		assertEquals(1, dataType.findValueByName("DT_FLOAT").getNumber());
		assertEquals(7, dataType.findValueByName("DT_STRING").getNumber());
	}
}
