package net.gallanix.ogc.wps.v_1_0_0.model;

/**
 * Called back by {@link DataTypeType#accept(DataTypeTypeVisitor)} with the kind of the data type.
 */
public interface DataTypeTypeVisitor {

  void visitLiteral();

  void visitComplex();

  void visitBBox();
}
