package velvalia.obfuscated;

public class ResultParser extends ParserBase
{
	/**
	 * @param xmlResult The incoming XML data.
	 */
	public ResultParser(byte[] xmlResult)
	{
		super(xmlResult);
	}

	@Override
	protected ResultHandler createHandler()
	{
		return new XmlResultHandler( );
	}
}
